/*
 * Wipes all values of the shown indicator: the in-memory list, the rows in the database, and the
 * rendered views. The stored offset is also reset to -1 and persisted with the record.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.view.View;
import tiny.lib.log.Logger;
import tiny.lib.sorm.SormSession;

final class ClearAllClickListener implements View.OnClickListener {

	private final IndicatorActivity activity;

	ClearAllClickListener(IndicatorActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		Logger.debug("indicator_clear_all_button.onClick()");

		activity.indicatorValues.clear();

		activity.indicator.clearValues(SormSession.getConnection());

		activity.indicator.data.offset = -1;
		activity.indicator.data.save();

		activity.indicatorView.removeAllViews();
	}

}
