/*
 * Stores a changed preference value as the entry's update_interval and saves the entry
 * immediately. Returning true lets the preference accept the new value.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.preference.Preference;

final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {

	private final UpdateIntervalPreferenceActivity activity;

	IntervalChangeListener(UpdateIntervalPreferenceActivity activity) {
		this.activity = activity;
	}

	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		activity.entry.data.update_interval = (Integer) newValue;
		activity.entry.data.save();

		return true;
	}
}
