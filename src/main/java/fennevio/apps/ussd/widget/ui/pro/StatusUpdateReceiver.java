/*
 * Constructed with the main screen and redraws that screen's indicators list. A null intent or any
 * other action is ignored.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import tiny.lib.log.Logger;

/**
 * Refreshes the entries list when an {@code ACTION_UPDATE_STATUS} broadcast
 * is received.
 */
public final class StatusUpdateReceiver extends BroadcastReceiver {

	private final MainActivity activity;

	public StatusUpdateReceiver(MainActivity activity) {
		this.activity = activity;
	}

	public final void onReceive(final Context context, final Intent intent) {
		Logger.debug("Received broadcast");
		if (null != intent && "ACTION_UPDATE_STATUS".equals(intent.getAction())) {
			try {
				activity.indicatorsAdapter.notifyDataSetChanged();
			} catch (final Throwable th) {
				Logger.error("ERROR on BROADCAST");
			}
		}
	}

}
