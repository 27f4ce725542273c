/*
 * Parcelable creator that rebuilds SliderSavedState objects from a parcel and allocates typed
 * arrays of them.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

final class SliderStateCreator implements Parcelable.Creator {
  public final Object createFromParcel(
      Parcel in) {
    return new SliderSavedState(in);
  }

  public final Object[] newArray(
      int size) {

    return new SliderSavedState[size];
  }
}
