package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.preference.Preference;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;

/**
 * Opens IndicatorActivity for one indicator of the activity's current entry.
 */
final class EntryIndicatorClickListener implements Preference.OnPreferenceClickListener {

	private final EntryPreferenceActivity activity;

	private final IndicatorRecord entry;

	EntryIndicatorClickListener(EntryPreferenceActivity activity, IndicatorRecord entry) {
		this.activity = activity;
		this.entry = entry;
	}

	public final boolean onPreferenceClick(final Preference p) {
		final Intent intent = new Intent(activity, IndicatorActivity.class);

		// The entry id comes from activity.entry, not from the IndicatorRecord field named entry.
		intent.putExtra("entry_id", activity.entry.data._id);
		// Despite the key name, this carries the record's _id, not a list position.
		intent.putExtra("indicator_index", entry.data._id);

		activity.startActivityForResult(intent, 0);

		return false;
	}

}
