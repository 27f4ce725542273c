/*
 * Asks the daemon connection for root access in the background. When the task finishes, it shows a
 * dialog saying whether access was granted and records the same outcome in the app settings.
 */
package fennevio.apps.ussd.widget.ui.pro;

import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.util.AppSettings;
import tiny.lib.misc.app.DialogUtils;
import tiny.lib.misc.app.ProgressTask;
import tiny.lib.misc.app.ThreadOwner;
import tiny.lib.phone.daemon.service.DaemonConnection;

final class SuCheckTask extends ProgressTask {

	private final MainActivity activity;

	/**
	 * A one-element array so doWork, onFinish and the caller share the same result slot.
	 */
	private final boolean[] granted;

	SuCheckTask(MainActivity activity, boolean[] granted) {
		this.activity = activity;
		this.granted = granted;
	}

	public final void doWork() {
		// Any nonzero result from requestRoot counts as granted, and zero counts as refused.
		granted[0] = 0 != DaemonConnection.instance.requestRoot();
	}

	public final void onFinish(ThreadOwner owner) {
		super.onFinish(owner);

		if (granted[0]) {
			DialogUtils.createAlertDialog(UssdWidgetResourceIds.title_su_dialog,
				UssdWidgetResourceIds.message_permissions_granted, new int[] { UssdWidgetResourceIds.close }).show();
			// The stored flag always matches the dialog just shown: true here, false in the other
			// branch.
			AppSettings.getInstance(activity).setRootAvailable(true);
		} else {
			DialogUtils.createAlertDialog(UssdWidgetResourceIds.title_su_dialog,
				UssdWidgetResourceIds.message_permissions_failed, new int[] { UssdWidgetResourceIds.close }).show();
			AppSettings.getInstance(activity).setRootAvailable(false);
		}
	}

}
