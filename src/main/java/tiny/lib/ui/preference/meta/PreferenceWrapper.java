/*
 * Vertical layout that stacks an optional top separator, the preference, and a bottom separator.
 * Each separator is as wide as the wrapper. The wrapper copies the preference's visibility once
 * when it is built and registers itself with the preference through setWrapper, so the preference
 * can reach the container that actually sits in the group.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import tiny.lib.misc.layout.LayoutConfigs;

final class PreferenceWrapper
    extends LinearLayout {

  private View preference, bottomSeparator;

  public PreferenceWrapper(Context context, MetaPreference preference, View bottomSeparator, View topSeparator) {
    super(context);

    this.preference = preference;
    this.bottomSeparator = bottomSeparator;

    // Visibility is copied here once; later changes on the preference are not mirrored by this
    // class.
    setVisibility(preference.getVisibility());
    preference.setWrapper(this);

    setOrientation(VERTICAL);

    // separators are one pixel high
    if (topSeparator != null) {
      // The separator goes above the preference, which is why it is added first.
      addView(topSeparator, LayoutConfigs
          .create(LayoutConfigs.MATCH, 1).linearParams);
    }
    addView(preference, LayoutConfigs
        .create(LayoutConfigs.MATCH, LayoutConfigs.WRAP).linearParams);
    // The bottom separator is required, because ViewGroup.addView rejects a null child.
    addView(bottomSeparator, LayoutConfigs
        .create(LayoutConfigs.MATCH, 1).linearParams);
  }

}
