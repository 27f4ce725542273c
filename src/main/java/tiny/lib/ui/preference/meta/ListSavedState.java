/*
 * Saved state of a list preference: the base Preference state plus the selected index. Both are
 * written and read in that order, so a parcel round trip restores both.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

/**
 * Save state for {@link MetaListPreference}
 * 
 */
public class ListSavedState
    extends Preference.BaseSavedState {

  /**
   * Constant for {@link #CREATOR} field.
   */
  public static final Parcelable.Creator<ListSavedState> CREATOR = new ListStateCreator();

  /**
   * Reads in the order writeToParcel writes: super state, then the index.
   */
  public ListSavedState(
      Parcel source) {
    super(source);

    index = source.readInt();
  }

  /**
   * The index stays unset until the owning preference fills it in.
   */
  public ListSavedState(
      Parcelable superState) {

    super(superState);
  }

  /* package */int index;

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {

    super.writeToParcel(dest, flags);

    // Written after the super state, matching the order in which the parcel constructor reads.
    dest.writeInt(index);
  }
}
