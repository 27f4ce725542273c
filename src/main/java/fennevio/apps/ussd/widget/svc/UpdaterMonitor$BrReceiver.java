package fennevio.apps.ussd.widget.svc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import tiny.lib.log.Logger;

public final class UpdaterMonitor$BrReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		UpdaterMonitor svc = UpdaterMonitor.instance;

		Logger.verbose("UpdaterMonitor$BrReceiver: %s, svc=%s", action, svc);

		// When the service is not running, the broadcast is passed on as a BROADCAST_RECEIVED
		// command. These strings must match UpdaterMonitor's constants.
		if (svc == null) {
			Intent i = new Intent(context, UpdaterMonitor.class);
			i.setAction("UpdateMonitor.BROADCAST_RECEIVED");
			i.putExtra("broadcast_action", action);
			
			context.startService(i);
			return;
		}

		UpdaterMonitor.handleBroadcast(svc, action);
	}

}
