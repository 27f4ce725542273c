package fennevio.apps.ussd.widget.ui.pro;

import android.view.View;

/**
 * Delegates to addDelimiter on the indicator screen when the attached view is clicked.
 */
final class IndicatorClickListener implements View.OnClickListener {

	private final IndicatorActivity activity;

	IndicatorClickListener(IndicatorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		IndicatorActivity.addDelimiter(activity);
	}
}
