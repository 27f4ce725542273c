/*
 * Applies a list choice at once: the clicked position becomes the selected index, it is stored as
 * the value when it differs from the current one, and the dialog closes unless a Dismissable
 * refuses.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class ListDescClickListener
    implements android.content.DialogInterface.OnClickListener {

  final MetaListDescPreference preference;

  ListDescClickListener(MetaListDescPreference metaListDescPreference) {
    preference = metaListDescPreference;
  }

  @Override
  public final void onClick(
      DialogInterface dialog,
      int which) {

    preference.selectedIndex = which;
    // An unchanged index is not written again, so picking the current item causes no setValue
    // call.
    if (preference.selectedIndex != preference.getIndex()) {
      preference.setValue(Integer.valueOf(preference.selectedIndex));
    }

    // With no dismissable set, every click closes the dialog.
    if (preference.dismissable == null || preference.dismissable.shouldDismiss()) {
      dialog.dismiss();
    }
  }

}
