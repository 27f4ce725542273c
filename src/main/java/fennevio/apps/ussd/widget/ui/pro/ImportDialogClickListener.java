/*
 * Handles the import confirmation dialog, where only the positive button does anything. That
 * button attaches a completion callback and a fresh progress dialog to the task returned by
 * ImportTask.getInstance, then runs the task through MainHandlers.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.ui.base.BaseDialogs;
import fennevio.apps.ussd.widget.util.ImportTask;
import tiny.lib.misc.util.MainHandlers;

final class ImportDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * Package-visible because the completion callback reads the activity through this field.
	 */
	final MainActivity activity;

	ImportDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE: {
				// The callback and progress dialog are assigned on the returned instance before it
				// is executed. Any values set by an earlier confirmation are overwritten.
				final ImportTask task = ImportTask.getInstance();
				task.callback = new ImportCompleteCallback(this);
				final String title = BaseDialogs.context.getString(UssdWidgetResourceIds.app_name);
				final String message = BaseDialogs.context.getString(UssdWidgetResourceIds.message_importing_db);
				final ProgressDialog progressDialog = new ProgressDialog(BaseDialogs.context);
				progressDialog.setTitle(title);
				progressDialog.setMessage(message);
				// Not cancelable, so the user can't dismiss the progress dialog with the back
				// button.
				progressDialog.setCancelable(false);
				progressDialog.setIndeterminate(false);
				task.progressDialog = progressDialog;
				MainHandlers.execute(task);
				break;
			}
			// Neutral, negative and any other button value all fall through to the same break and
			// do nothing.
			case DialogInterface.BUTTON_NEUTRAL:
				// Do nothing.
			case DialogInterface.BUTTON_NEGATIVE:
				// Do nothing.
			default:
				break;
		}
	}
}
