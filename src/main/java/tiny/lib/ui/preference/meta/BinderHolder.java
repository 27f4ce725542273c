package tiny.lib.ui.preference.meta;

import android.view.View;

/**
 * Holds a view to update "visually" from a {@link MetaPreference} and the binder that does it
 * 
 */
public final class BinderHolder {

  /**
   * The binder that updates view from a preference.
   */
  public PreferenceBinder binder;

  public View view;
}
