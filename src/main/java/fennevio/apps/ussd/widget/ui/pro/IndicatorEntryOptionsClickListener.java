/*
 * Opens the per-value options screen for the entry config held in the clicked view's tag. It
 * passes the config's position in the indicator's value list and its formatting settings as
 * extras.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.view.View;
import fennevio.apps.ussd.widget.db.model.EntryConfig;

final class IndicatorEntryOptionsClickListener implements View.OnClickListener {

	private final IndicatorActivity activity;

	IndicatorEntryOptionsClickListener(IndicatorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		final Intent intent = new Intent(activity, IndicatorEntryPreferences.class);
		final EntryConfig config = (EntryConfig) v.getTag();
		// The config is saved before its fields are copied into the intent.
		config.data.save();

		// The index is the tag's position in indicatorValues, which is -1 when the tag isn't in
		// that list.
		intent.putExtra("indicator_id", activity.indicatorValues.indexOf(v.getTag()));
		intent.putExtra("multiplier", config.data.entry_multiplier);
		intent.putExtra("leading_zeroes", config.data.entry_leading_zeroes);
		intent.putExtra("negative_prefix", config.data.entry_negative_presence_prefix);
		intent.putExtra("negative_suffix", config.data.entry_negative_presence_suffix);
		intent.putExtra("round_value", config.data.entry_round_values);
		// The boolean as-is flag is sent as the int 1 or 0.
		intent.putExtra("as_is", config.data.entry_asis ? 1 : 0);

		activity.startActivityForResult(intent, 0);
	}

}
