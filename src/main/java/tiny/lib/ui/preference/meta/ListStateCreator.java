/*
 * Parcelable creator that rebuilds ListSavedState objects from a parcel and allocates typed arrays
 * of them.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class ListStateCreator
    implements Parcelable.Creator {

  public final Object createFromParcel(
      Parcel parcel) {
    return new ListSavedState(parcel);
  }

  public final Object[] newArray(
      int size) {
    return new ListSavedState[size];
  }
}
