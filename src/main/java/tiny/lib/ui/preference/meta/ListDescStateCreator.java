/*
 * Parcelable creator that rebuilds ListDescSavedState objects from a parcel and allocates typed
 * arrays of them when the framework asks.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class ListDescStateCreator
    implements Parcelable.Creator {

  public final Object createFromParcel(
      Parcel parcel) {
    return new ListDescSavedState(parcel);
  }

  public final Object[] newArray(
      int size) {
    return new ListDescSavedState[size];
  }
}
