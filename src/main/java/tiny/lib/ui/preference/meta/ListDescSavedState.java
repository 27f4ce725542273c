package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;

/**
 * Save state for {@link MetaListDescPreference}
 * 
 */
public class ListDescSavedState
    extends Preference.BaseSavedState {

  /**
   * Constant for {@link #CREATOR} field.
   */
  public static final Parcelable.Creator<ListDescSavedState> CREATOR = new ListDescStateCreator();

  /**
   * Reads in the order writeToParcel writes: super state, then the index.
   */
  public ListDescSavedState(
      Parcel source) {
    super(source);

    index = source.readInt();
  }

  /**
   * The index stays unset until the owning preference fills it in.
   */
  public ListDescSavedState(
      Parcelable superState) {

    super(superState);
  }

  /* package */int index;

  @Override
  public void writeToParcel(
      Parcel dest,
      int flags) {

    super.writeToParcel(dest, flags);

    dest.writeInt(index);
  }
}
