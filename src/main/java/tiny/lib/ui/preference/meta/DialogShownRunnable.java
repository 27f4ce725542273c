/*
 * Calls the owning preference's onDialogShown with its current dialog; showDialog posts it after a
 * delay on platforms older than Froyo.
 */
package tiny.lib.ui.preference.meta;

final class DialogShownRunnable
    implements Runnable {

  final MetaDialogPreference preference;

  DialogShownRunnable(MetaDialogPreference metaDialogPreference) {
    preference = metaDialogPreference;
  }

  @Override
  public final void run() {

    preference.onDialogShown(preference.dialog);
  }

}
