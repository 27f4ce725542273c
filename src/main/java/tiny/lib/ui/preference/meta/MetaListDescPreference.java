/*
 * List preference variant that reuses the parent's builder setup and then swaps the click handler.
 * The parent sets selectedIndex from the value and clears the message first. The item list is then
 * set again with clicks going to ListDescClickListener.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

/**
 * List preference whose pick takes effect at once; the dialog then closes unless its
 * {@link Dismissable} says otherwise.
 */
public class MetaListDescPreference
    extends MetaListPreference {

  /**
   * Decides whether a pick closes the dialog; null closes it always.
   */
  Dismissable dismissable;

  public MetaListDescPreference(
      Context context) {
    super(context);
  }

  public MetaListDescPreference(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public MetaListDescPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onPrepareBuilder(
      AlertDialog.Builder dialogBuilder) {

    super.onPrepareBuilder(dialogBuilder);
    // Setting single-choice items again replaces the parent's listener while keeping the same
    // entries and checked index.
    dialogBuilder.setSingleChoiceItems(entries, selectedIndex, new ListDescClickListener(this));
  }
}
