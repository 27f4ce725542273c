/*
 * Copies a preference's state onto the bound view: the view is visible only when the preference is
 * VISIBLE (INVISIBLE becomes GONE), and enabled exactly when the preference is.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;

final class VisibilityEnabledBinder implements PreferenceBinder {

  public final void bind(
      MetaPreference metaPreference,
      BinderHolder binderHolder) {

    binderHolder.view.setVisibility(
        metaPreference.getVisibility() == View.VISIBLE ? View.VISIBLE
            : View.GONE);
    binderHolder.view.setEnabled(metaPreference.isEnabled());
  }

}
