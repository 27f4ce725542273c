/*
 * Handles the dialog's reset button: when a default value exists, it moves the seek bar to it and
 * writes it into the text field. The new text goes through the preference's text watcher, which
 * clears any red marking when the default is in range. Nothing is stored until the dialog's OK
 * button.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;

final class ResetClickListener
    implements View.OnClickListener {

  final MetaSliderPreference preference;

  ResetClickListener(
      MetaSliderPreference metaSliderPreference) {

    preference = metaSliderPreference;
  }

  @Override
  public final void onClick(
      View v) {

    if (preference.defaultValue != null) {
      preference.seekBar.setPosition(preference.defaultValue);
      preference.editText.setText(Integer.toString(preference.defaultValue));
    }
  }

}
