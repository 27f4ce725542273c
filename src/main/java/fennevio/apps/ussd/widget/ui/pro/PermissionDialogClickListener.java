package fennevio.apps.ussd.widget.ui.pro;

import android.content.DialogInterface;
import fennevio.apps.ussd.widget.util.AppSettings;
import tiny.lib.misc.app.ActivityTracker;

final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	PermissionDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Positive finishes the current tracked activity. Any other button checks the license again
	 * and shows the license error while it fails.
	 */
	public final void onClick(final DialogInterface dialog, final int which) {
		if (DialogInterface.BUTTON_POSITIVE == which) {
			ActivityTracker.finish(ActivityTracker.getCurrent());
		} else {
			// The returned instance is discarded, and this call always precedes the static
			// isLicensed read.
			AppSettings.getInstance(activity);
			if (!AppSettings.isLicensed())
				activity.showLicenseCheckFailedDialog();
		}
	}

}
