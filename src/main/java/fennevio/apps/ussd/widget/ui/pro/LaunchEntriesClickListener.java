/*
 * Pressing any button of the dialog opens the entries screen as a new task and then cancels the
 * widget configurator.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.DialogInterface;
import android.content.Intent;
import tiny.lib.misc.util.Intents;

final class LaunchEntriesClickListener implements DialogInterface.OnClickListener {

	private final NewWidgetConfiguratorActivity activity;

	LaunchEntriesClickListener(NewWidgetConfiguratorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final DialogInterface di, final int which) {
		final Intent i = Intents.create(EntriesActivity.class);
		// The new-task flag is added to the intent before the entries screen is started.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(i);
		activity.cancel();
	}

}
