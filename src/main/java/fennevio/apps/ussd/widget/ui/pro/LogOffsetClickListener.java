/*
 * Handles a click on a token choice. When logging is enabled, the token's index becomes the
 * indicator's logging offset. The chosen offset is saved, returned to the caller as
 * logging_offset, and the screen closes with RESULT_OK.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import fennevio.apps.ussd.widget.util.parse.Token;

final class LogOffsetClickListener implements Preference.OnPreferenceClickListener {

	private final LogOptionsActivity activity;

	private final Token token;

	LogOffsetClickListener(LogOptionsActivity activity, Token token) {
		this.activity = activity;
		this.token = token;
	}

	public final boolean onPreferenceClick(final Preference p) {
		final Intent intent = new Intent();

		if (activity.loggingCheckBox.isChecked()) {
			intent.putExtra("logging_offset", token.index);
			activity.indicator.data.offset = token.index;
			activity.indicator.notifyChanged();
		} else {
			// With logging off, -2 is stored and returned in place of a token index, and no change
			// notification is sent.
			intent.putExtra("logging_offset", -2);
			activity.indicator.data.offset = -2;
		}

		activity.indicator.data.save();

		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();

		// Returning true marks the click as consumed.
		return true;
	}
}
