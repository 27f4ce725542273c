/*
 * Carries a slider preference's position through a saved-state parcel, written after the
 * superclass state; the parcel constructor reads the fields back in the same order that
 * writeToParcel writes them.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

/**
 * Save state for {@link MetaSliderPreference}
 * 
 */
public class SliderSavedState
    extends Preference.BaseSavedState {

  /**
   * Constant for {@link #CREATOR} field.
   */
  public static final Parcelable.Creator<SliderSavedState> CREATOR = new SliderStateCreator();

  /**
   * Reads in the order writeToParcel writes: super state, then the position.
   */
  public SliderSavedState(
      Parcel source) {
    super(source);

    position = source.readInt();
  }

  /**
   * The position stays unset until the owning preference fills it in.
   */
  public SliderSavedState(
      Parcelable superState) {

    // position keeps the default 0 here.
    super(superState);
  }

  /* package */int position;

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {

    super.writeToParcel(dest, flags);

    // Must stay last and match the readInt in the parcel constructor; any added field must be read
    // there in the same order.
    dest.writeInt(position);
  }
}
