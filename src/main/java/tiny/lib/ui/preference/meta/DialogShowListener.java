/*
 * Forwards the dialog's show event to the owning preference, passing the preference's own dialog
 * field rather than the interface that was shown.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class DialogShowListener
    implements DialogInterface.OnShowListener {

  final MetaDialogPreference preference;

  DialogShowListener(MetaDialogPreference metaDialogPreference) {
    this.preference = metaDialogPreference;
  }

  @Override
  public final void onShow(
      DialogInterface dialogInterface) {

    preference.onDialogShown(preference.dialog);
  }

}
