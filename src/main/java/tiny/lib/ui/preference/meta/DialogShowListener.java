package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

/**
 * Forwards the dialog's show event to onDialogShown with the preference's current dialog.
 */
final class DialogShowListener
    implements DialogInterface.OnShowListener {

  final MetaDialogPreference dialog;

  DialogShowListener(MetaDialogPreference metaDialogPreference) {
    this.dialog = metaDialogPreference;
  }

  @Override
  public final void onShow(
      DialogInterface dialogInterface) {

    dialog.onDialogShown(dialog.dialog);
  }

}
