/*
 * ListSavedState subtype with its own CREATOR, so the list preference with descriptions gets its
 * saved index back as this class.
 */
package tiny.lib.ui.preference.meta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Save state for {@link MetaListDescPreference}: the selected index, as {@link ListSavedState}.
 * 
 */
public class ListDescSavedState
    extends ListSavedState {

  /**
   * Constant for {@link #CREATOR} field.
   */
  public static final Parcelable.Creator<ListDescSavedState> CREATOR = new ListDescStateCreator();

  public ListDescSavedState(
      Parcel source) {
    super(source);
  }
}
