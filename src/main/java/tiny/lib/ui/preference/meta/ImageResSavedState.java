/*
 * Saved state for the image resource preference that carries only the base Preference state;
 * CREATOR rebuilds it from a parcel through ImageResStateCreator.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

/**
 * Save state for {@link MetaImageResPreference}, rebuilt from a parcel by
 * {@link ImageResStateCreator}.
 * 
 */
public class ImageResSavedState
    extends Preference.BaseSavedState {

  /**
   * Constant for {@link #CREATOR} field.
   */
  public static final Parcelable.Creator<ImageResSavedState> CREATOR = new ImageResStateCreator();

  public ImageResSavedState(
      Parcel source) {
    super(source);
  }
}
