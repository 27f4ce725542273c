/*
 * Shows the bound view only while a checkbox preference is checked (GONE when unchecked), as long
 * as that preference is visible and enabled. Otherwise the default binder decides, and other
 * preference types leave the view untouched.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;

final class CheckBoxVisibilityBinder
    implements PreferenceBinder {

  @Override
  public final void bind(
      MetaPreference preference,
      BinderHolder binderHolder) {

    if (preference instanceof MetaCheckBoxPreference) {
      if (preference.getVisibility() == View.VISIBLE && preference.isEnabled()) {
        binderHolder.view.setVisibility(((MetaCheckBoxPreference) preference).isChecked() ? View.VISIBLE
            : View.GONE);
      } else {
        MetaPreference.defaultBinder.bind(preference, binderHolder);
      }
    }
  }

}
