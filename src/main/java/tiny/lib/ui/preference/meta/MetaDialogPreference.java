package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import tiny.lib.misc.ClassResolver;
import tiny.lib.misc.util.StringUtils;
import tiny.lib.ui.widget.AttrUtils;

/**
 * Preference based on clicking on it and showing a dialog
 * 
 */
public abstract class MetaDialogPreference
    extends MetaPreference
    implements android.content.DialogInterface.OnClickListener {

  /**
   * Title used in the dialog
   */
  private String dialogTitle;

  /**
   * Message used in the dialog
   */
  private String dialogMessage;

  /**
   * <code>true</code> if to show the dialog title
   */
  private boolean showDialogTitle = true;

  /**
   * <code>true</code> if to show the dialog message
   */
  private boolean showDialogMessage = true;

  /**
   * The inner alert dialog
   */
  AlertDialog dialog;

  /**
   * The dialog content
   */
  private View dialogView;

  /**
   * The builder of the dialog
   */
  private AlertDialog.Builder dialogBuilder;

  public MetaDialogPreference(
      Context context) {
    super(context);
  }

  public MetaDialogPreference(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public MetaDialogPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Set the dialog message text
   * 
   * @param dialogMessage
   */
  public void setDialogMessage(
      String dialogMessage) {
    this.dialogMessage = dialogMessage;
  }

  /**
   * Set the dialog message text
   * 
   * @param msgId
   */
  public void setDialogMessage(
      int msgId) {
    // An id of 0 clears the message, so the summary is used instead.
    setDialogMessage(msgId != 0 ? getContext().getString(msgId) : null);
  }

  /**
   * Set if to show the dialog message; the dialog message is used when set, otherwise the
   * preference summary
   * 
   * @param show flag
   */
  public void setShowDialogMessage(
      boolean show) {
    showDialogMessage = show;
  }

  /**
   * Set the dialog title text
   * 
   * @param dialogTitle
   */
  public void setDialogTitle(
      String dialogTitle) {
    this.dialogTitle = dialogTitle;
  }

  /**
   * Set the dialog title text
   * 
   * @param titleId
   */
  public void setDialogTitle(
      int titleId) {
    setDialogTitle(titleId != 0 ? getContext().getString(titleId) : null);
  }

  /**
   * Set if to show the dialog title; the dialog title is used when set, otherwise the
   * preference title
   * 
   * @param show flag
   */
  public void setShowDialogTitle(
      boolean show) {
    showDialogTitle = show;
  }

  /**
   * Callback that you can hook to configure events when the dialog get shown
   * 
   * @param dialog created
   * 
   * @see DialogInterface.OnShowListener
   */
  protected void onDialogShown(
      AlertDialog dialog) {
  }

  /**
   * Callback that you can hook to configure anything in the rebuild of the dialog
   * 
   * @param dialog created
   */
  protected void onDialogCreated(
      AlertDialog dialog) {
  }

  /**
   * Callback invoked when the dialog builder is being configured and some additional change
   * is needed before to actually build the dialog
   * 
   * @param dialogBuilder the builder of the dialog
   */
  protected void onPrepareBuilder(
      AlertDialog.Builder dialogBuilder) {
    /* do nothing... */
  }

  /**
   * Must be implemented to create the view of the dialog
   * 
   * @param context to use to build the view
   * 
   * @return a view
   */
  protected abstract View createDialogView(
      Context context);

  /**
   * @return <code>true</code> if the dialog should be rebuilt before to be shown again
   */
  protected boolean shouldRebuildDialog() {
    // False means the dialog is built once and reused; later shows only call refreshDialog.
    return false;
  }

  /**
   * Refresh the content of the dialog, given any external change that goes along with the
   * preference
   */
  protected abstract void refreshDialog();

  /* package */final void showDialog() {

    if (dialog == null || shouldRebuildDialog()) {

      // create dialog builder...
      dialogBuilder = new AlertDialog.Builder(getContext())
          .setNegativeButton(android.R.string.cancel, this)
          .setPositiveButton(android.R.string.ok, this);

      // set dialog message if needed...
      if (showDialogMessage) {
        // A null or empty dialogMessage falls back to the summary; with showDialogMessage false,
        // no message is set at all.
        if (!StringUtils.isEmpty(dialogMessage)) {
          dialogBuilder.setMessage(dialogMessage);
        } else {
          dialogBuilder.setMessage(getSummary());
        }
      }

      // set dialog title if needed...
      if (showDialogTitle) {
        // A null or empty dialogTitle falls back to the preference title; with showDialogTitle
        // false, no title is set.
        if (!StringUtils.isEmpty(dialogTitle)) {
          dialogBuilder.setTitle(dialogTitle);
        } else {
          dialogBuilder.setTitle(getTitle());
        }
      }

      // Runs after the default title and message are set, so a subclass can override them before
      // create.
      onPrepareBuilder(dialogBuilder);

      dialog = dialogBuilder.create();

      // The view is built with the dialog's own context so it uses the dialog theme.
      dialogView = createDialogView(dialog.getContext());

      if (dialogView != null) {
        dialog.setView(dialogView);
      }

      // setOnShowListener exists only from API 8; older builds use the delayed call below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
        dialog.setOnShowListener(new DialogShowListener(this));
      }

      // Runs only on a fresh build and before the first refresh; later shows skip it.
      onDialogCreated(dialog);

      refreshDialog();
    } else {
      refreshDialog();
    }

    // Runs before every show, whether or not the dialog was rebuilt.
    onDialogBeforeShow(dialog);

    dialog.show();

    // Below API 8, onDialogShown is called after a 100 ms delay instead of from a show event.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
      // artificially invoke the listener...
      ClassResolver.postDelayed(new DialogShownRunnable(this), 100L);
    }
  }

  @Override
  protected void loadAttributes(
      AttributeSet attrs,
      int defStyle) {

    // Base attributes are read first, then the dialog title and message.
    super.loadAttributes(attrs, defStyle);

    TypedArray a;
    a = AttrUtils.obtain(
        getContext(),
        attrs,
        android.R.attr.dialogMessage);

    if (a != null) {
      if (a.hasValue(0)) {
        dialogMessage = a.getString(0);
      }

      a.recycle();
    }

    a = AttrUtils.obtain(
        getContext(),
        attrs,
        android.R.attr.dialogTitle);

    if (a != null) {
      if (a.hasValue(0)) {
        this.dialogTitle = a.getString(0);
      }

      a.recycle();
    }
  }

  /**
   * Do anything you need before to display the dialog
   * 
   * @param dialog
   */
  protected void onDialogBeforeShow(
      AlertDialog dialog) {
  }

  @Override
  protected final void onPreferenceClick() {
    // show the dialog...
    showDialog();
  }

  @Override
  public final void onClick(
      DialogInterface dialog,
      int which) {

    // Any button but the positive one, cancel included, reports false.
    onDialogClosed(DialogInterface.BUTTON_POSITIVE == which);
  }

  /**
   * Called when a dialog button is clicked
   * 
   * @param ok <code>true</code> for the positive button
   */
  protected abstract void onDialogClosed(
      boolean ok);
}
