/*
 * Parcelable state for a multi-select list preference: the superclass state, then an array of
 * checked flags and one boolean.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

/**
 * Save state for {@link MetaMultiSelectListPreference}
 * 
 */
public class MultiSelectSavedState
    extends Preference.BaseSavedState {

  /**
   * Constant for {@link #CREATOR} field.
   */
  public static final Parcelable.Creator<MultiSelectSavedState> CREATOR = new MultiSelectStateCreator();

  public MultiSelectSavedState(
      Parcel source) {
    // Fields must be read in the same order writeToParcel writes them: superclass state, the
    // boolean array, then the flag as an int.
    super(source);

    checked = source.createBooleanArray();
    // The flag is stored as 1 or 0, because Parcel has no single-boolean writer.
    flag = source.readInt() == 1;
  }

  /**
   * Leaves checked null and flag false until the caller fills them in before saving.
   */
  public MultiSelectSavedState(
      Parcelable superState) {

    super(superState);
  }

  /* package */boolean[] checked;

  /* package */boolean flag;

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {

    super.writeToParcel(dest, flags);

    dest.writeBooleanArray(checked);
    dest.writeInt(flag ? 1 : 0);
  }
}
