/*
 * Preference whose value is an index into entries read from android:entries. The summary shows the
 * entry at that index next to the title. The dialog is rebuilt on each open with the current index
 * checked, and its clicks go to ListClickListener. A close with ok stores selectedIndex as the
 * value, and saved state carries the index in a ListSavedState.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import tiny.lib.ui.Styleables;

/**
 * Preference holding the index of one of its entries (android:entries), picked in a single-choice
 * dialog and shown beside the title.
 */
public class MetaListPreference
    extends MetaDialogPreference {

  /**
   * Index picked in the open dialog; it becomes the value when the dialog is confirmed.
   */
  int selectedIndex;

  CharSequence[] entries;

  private TextView entryView;

  public MetaListPreference(
      Context context) {
    super(context);
  }

  public MetaListPreference(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public MetaListPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  public int getIndex() {
    // The value is cast to Integer, so it must hold one.
    return (Integer) getValue();
  }

  public void setIndex(
      int index) {
    setValue(index);
  }

  @Override
  protected Object getInitialValue() {
    return 0;
  }

  @Override
  protected void loadAttributes(
      AttributeSet attrs,
      int defStyle) {

    super.loadAttributes(attrs, defStyle);

    TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.MetaListPreference, defStyle, 0);
    entries = a.getTextArray(Styleables.MetaListPreference_android_entries);
    // The TypedArray is recycled once entries has been read from it.
    a.recycle();
  }

  @Override
  protected View createSummaryView() {
    entryView = new TextView(getContext());
    return entryView;
  }

  @Override
  protected void refreshCustomView(
      View view) {

    int index = getIndex();
    // A missing entries array or an out-of-range index shows no text; index 3 with three entries
    // shows nothing.
    entryView.setText(entries != null && index >= 0 && index < entries.length ? entries[index] : null);
  }

  @Override
  protected boolean shouldRebuildDialog() {
    // rebuilt so the current index is the checked one
    return true;
  }

  @Override
  protected void onPrepareBuilder(
      AlertDialog.Builder dialogBuilder) {

    // Reset from the value at each open, so a pick from a cancelled dialog does not carry over.
    selectedIndex = getIndex();
    // a dialog with a message would not show the list
    dialogBuilder.setMessage(null);
    dialogBuilder.setSingleChoiceItems(entries, selectedIndex, new ListClickListener(this));
  }

  @Override
  protected View createDialogView(
      Context context) {
    return null;
  }

  @Override
  protected void refreshDialog() {
  }

  @Override
  protected void onDialogClosed(
      boolean ok) {

    if (ok) {
      setIndex(selectedIndex);
    }
  }

  @Override
  protected void onRestoreInstanceState(
      Parcelable state) {

    // Only an exact ListSavedState is unpacked; a subclass such as ListDescSavedState, or any
    // other state, goes straight to super.
    if (state == null || !state.getClass().equals(ListSavedState.class)) {
      super.onRestoreInstanceState(state);
      return;
    }

    final ListSavedState myState = (ListSavedState) state;
    // The base state is restored first, then the saved index is set as the value.
    super.onRestoreInstanceState(myState.getSuperState());
    setIndex(myState.index);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    final ListSavedState myState = new ListSavedState(super.onSaveInstanceState());
    // The index is filled in after construction, since the constructor taking a Parcelable leaves
    // it unset.
    myState.index = getIndex();
    return myState;
  }
}
