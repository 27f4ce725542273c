/*
 * Lets the user tick any number of the entries read from the android:entries attribute, and stores
 * the result as a boolean array with one slot per entry. loadAttributes reads the entries.
 * createDialogView builds a multiple-choice list over them. refreshDialog copies the stored array
 * into a working copy and onto the list's checks, and onDialogClosed stores that copy only when
 * the dialog is confirmed. refreshDialog uses the list view, so createDialogView must have run
 * before it.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import tiny.lib.ui.Styleables;

/**
 * Preference holding which of its entries (android:entries) are checked, as a boolean array,
 * picked in a multiple-choice dialog.
 */
public class MetaMultiSelectListPreference
    extends MetaDialogPreference {

  /**
   * Check states in the open dialog; they become the value when the dialog is confirmed.
   */
  boolean[] checkedItems;

  BaseAdapter adapter;

  private CharSequence[] entries;

  private ListView listView;

  public MetaMultiSelectListPreference(
      Context context) {
    super(context);
  }

  public MetaMultiSelectListPreference(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public MetaMultiSelectListPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected Object getInitialValue() {
    // Until a value is set nothing is checked: the result is an all-false array as long as the
    // entries, or an empty array when there are none.
    return new boolean[entries != null ? entries.length : 0];
  }

  @Override
  protected void loadAttributes(
      AttributeSet attrs,
      int defStyle) {

    super.loadAttributes(attrs, defStyle);

    TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.MetaListPreference, defStyle, 0);
    entries = a.getTextArray(Styleables.MetaListPreference_android_entries);
    a.recycle();
  }

  @Override
  protected View createDialogView(
      Context context) {

    // Missing entries give an empty list, so the dialog then shows no rows.
    adapter = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_multiple_choice,
        entries != null ? entries : new CharSequence[0]);
    listView = new ListView(context);
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new MultiSelectItemClickListener(this));
    return listView;
  }

  @Override
  protected void refreshDialog() {
    // Cloned so that checks made in the dialog leave the stored value untouched until
    // onDialogClosed confirms them; a cancelled dialog therefore keeps the old array.
    checkedItems = ((boolean[]) getValue()).clone();
    for (int i = 0; i < checkedItems.length; i++) {
      listView.setItemChecked(i, checkedItems[i]);
    }
  }

  @Override
  protected void onDialogClosed(
      boolean ok) {

    if (ok) {
      setValue(checkedItems);
    }
  }
}
