package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

/**
 * Save state for {@link MetaImageResPreference}
 * 
 */
public class ImageResSavedState
    extends Preference.BaseSavedState {

  /**
   * Constant for {@link #CREATOR} field.
   */
  public static final Parcelable.Creator<ImageResSavedState> CREATOR = new ImageResStateCreator();

  /**
   * Reads in the order writeToParcel writes: super state, then the value.
   */
  public ImageResSavedState(
      Parcel source) {
    super(source);

    value = source.readString();
  }

  /**
   * The value stays unset until the owning preference fills it in.
   */
  public ImageResSavedState(
      Parcelable superState) {

    super(superState);
  }

  /* package */String value;

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {

    super.writeToParcel(dest, flags);

    dest.writeString(value);
  }
}
