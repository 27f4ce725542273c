/*
 * Adds the token stored in the clicked view's tag to the shown indicator, through the indicator
 * screen's static addValueToIndicator.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.view.View;
import fennevio.apps.ussd.widget.util.parse.Token;

final class IndicatorTagClickListener implements View.OnClickListener {

	private final IndicatorActivity activity;

	IndicatorTagClickListener(IndicatorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		IndicatorActivity.addValueToIndicator(activity, (Token) v.getTag());
	}
}
