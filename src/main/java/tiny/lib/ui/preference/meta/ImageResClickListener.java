/*
 * Dialog item listener that stores the clicked entry of the preference's values list as its
 * selected value, then reports the dialog as closed with an accepted result.
 */
package tiny.lib.ui.preference.meta;

import android.content.DialogInterface;

final class ImageResClickListener
    implements android.content.DialogInterface.OnClickListener {

  final MetaImageResPreference preference;

  ImageResClickListener(MetaImageResPreference metaImageResPreference) {
    preference = metaImageResPreference;
  }

  @Override
  public final void onClick(
      DialogInterface dialog,
      int which) {

    // set selected value
    preference.selectedValue = (String) preference.values.get(which);
    preference.onDialogClosed(true);
  }
}
