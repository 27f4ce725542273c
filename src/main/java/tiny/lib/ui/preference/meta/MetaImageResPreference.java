/*
 * Dialog preference holding one of the strings in values. Each time the dialog opens, a plain item
 * list is built from the current values with clicks going to ImageResClickListener. A close with
 * ok stores selectedValue as the value.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Preference holding one of its resource names, picked from a list dialog.
 */
public class MetaImageResPreference
    extends MetaDialogPreference {

  /**
   * The names offered in the dialog.
   */
  final List<String> values = new ArrayList<String>();

  /**
   * The name picked last.
   */
  String selectedValue;

  public MetaImageResPreference(
      Context context) {
    super(context);
  }

  public MetaImageResPreference(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public MetaImageResPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onPrepareBuilder(
      AlertDialog.Builder dialogBuilder) {

    // The message is cleared so that the item list is shown.
    dialogBuilder.setMessage(null);
    // The names are copied at every open, so changes to values appear the next time.
    dialogBuilder.setItems(values.toArray(new String[values.size()]), new ImageResClickListener(this));
  }

  @Override
  protected boolean shouldRebuildDialog() {
    return true;
  }

  @Override
  protected View createDialogView(
      Context context) {
    // No custom view; the item list is the whole content.
    return null;
  }

  @Override
  protected void refreshDialog() {
  }

  @Override
  protected void onDialogClosed(
      boolean ok) {

    if (ok) {
      setValue(selectedValue);
    }
  }
}
