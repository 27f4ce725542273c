/*
 * Enables the bound view only while a checkbox preference is checked, as long as that preference
 * is itself visible and enabled. Otherwise the default binder decides, and any other preference
 * type leaves the view untouched.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;

final class CheckBoxEnabledBinder
    implements PreferenceBinder {

  @Override
  public final void bind(
      MetaPreference preference,
      BinderHolder binderHolder) {

    if (preference instanceof MetaCheckBoxPreference) {
      if (preference.getVisibility() == View.VISIBLE && preference.isEnabled()) {
        binderHolder.view.setEnabled(((MetaCheckBoxPreference) preference).isChecked());
      } else {
        MetaPreference.defaultBinder.bind(preference, binderHolder);
      }
    }
  }

}
