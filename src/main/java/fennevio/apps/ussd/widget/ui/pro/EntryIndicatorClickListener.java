/*
 * Opens the indicator screen for one indicator of the entry being edited. The screen is identified
 * by the edited entry's id and the indicator's id, and it is started for a result with request
 * code 0.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.preference.Preference;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;

final class EntryIndicatorClickListener implements Preference.OnPreferenceClickListener {

	private final EntryPreferenceActivity activity;

	private final IndicatorRecord indicator;

	EntryIndicatorClickListener(EntryPreferenceActivity activity, IndicatorRecord indicator) {
		this.activity = activity;
		this.indicator = indicator;
	}

	public final boolean onPreferenceClick(final Preference p) {
		final Intent intent = new Intent(activity, IndicatorActivity.class);

		// The entry id comes from activity.entry, not from the indicator's own entry_id.
		intent.putExtra("entry_id", activity.entry.data._id);
		intent.putExtra("indicator_index", indicator.data._id);

		activity.startActivityForResult(intent, 0);

		// False leaves the click unconsumed, so the preference's default handling also runs.
		return false;
	}

}
