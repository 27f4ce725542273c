/*
 * Parcelable creator that rebuilds MultiSelectSavedState objects from a parcel and allocates typed
 * arrays of them.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class MultiSelectStateCreator
    implements Parcelable.Creator {

  public final Object createFromParcel(
      Parcel parcel) {

    return new MultiSelectSavedState(parcel);
  }

  public final Object[] newArray(
      int size) {

    return new MultiSelectSavedState[size];
  }
}
