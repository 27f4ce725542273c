/*
 * Closes the help screen by finishing its activity when the attached view is clicked.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.view.View;

final class HelpCloseClickListener implements View.OnClickListener {

	private final BalancedHelpActivity activity;

	HelpCloseClickListener(BalancedHelpActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		activity.finish();
	}

}
