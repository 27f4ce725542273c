/*
 * Opens the log options screen for the indicator and entry that the indicator screen currently
 * shows. It passes both record ids as extras and starts the screen for a result with request code
 * 0.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.view.View;
import tiny.lib.log.Logger;

final class AdvancedOptionsClickListener implements View.OnClickListener {

	private final IndicatorActivity activity;

	AdvancedOptionsClickListener(IndicatorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		Logger.debug("indicator_advanced_options.onClick()");

		final Intent intent = new Intent(activity, LogOptionsActivity.class);

		intent.putExtra("indicator_index", activity.indicator.data._id);
		intent.putExtra("entry_id", activity.entry.data._id);

		activity.startActivityForResult(intent, 0);
	}
}
