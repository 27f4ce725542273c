/*
 * Opens the widget indicators settings screen for a result with request code 0. Returning false
 * keeps the preference's default click handling.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.preference.Preference;

final class IndicatorsPreferenceClickListener implements Preference.OnPreferenceClickListener {

	private final WidgetPreferenceActivity activity;

	IndicatorsPreferenceClickListener(WidgetPreferenceActivity activity) {
		this.activity = activity;
	}

	public final boolean onPreferenceClick(final Preference p) {
		final Intent intent = new Intent(activity, WidgetIndicatorsPreferences.class);
		activity.startActivityForResult(intent, 0);
		return false;
	}
}
