/*
 * Stores a changed preference value as the entry's update_by_outsms setting and saves the entry
 * right away. Returning true lets the preference accept it.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.preference.Preference;

final class OutsmsIntervalListener implements Preference.OnPreferenceChangeListener {
	private final UpdateIntervalPreferenceActivity activity;

	OutsmsIntervalListener(UpdateIntervalPreferenceActivity activity) {
		this.activity = activity;
	}

	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		activity.entry.data.update_by_outsms = (Integer) newValue;
		activity.entry.data.save();

		return true;
	}
}
