/*
 * Whichever dialog button is pressed, the which value is ignored and the main screen's indicators
 * list is redrawn from its current data.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.DialogInterface;

final class DataRefreshDialogListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;

	DataRefreshDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.indicatorsAdapter.notifyDataSetChanged();
	}
}
