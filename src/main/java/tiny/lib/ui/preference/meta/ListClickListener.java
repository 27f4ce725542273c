/*
 * Records the clicked position as the preference's selected index and nothing else; it neither
 * stores a value nor dismisses the dialog.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class ListClickListener
    implements android.content.DialogInterface.OnClickListener {

  final MetaListPreference preference;

  ListClickListener(MetaListPreference metaListPreference) {
    preference = metaListPreference;
  }

  public final void onClick(
      DialogInterface dialog,
      int which) {

    preference.selectedIndex = which;
  }
}
