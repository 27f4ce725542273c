/*
 * Parcelable creator that rebuilds ImageResSavedState objects from a parcel and allocates typed
 * arrays of them when the framework asks.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageResStateCreator implements Parcelable.Creator {

  public final Object createFromParcel(
      Parcel parcel) {

    return new ImageResSavedState(parcel);
  }

  public final Object[] newArray(
      int size) {
    return new ImageResSavedState[size];
  }
}
