/*
 * Callback for the buttons in an indicator row; it gets the clicked view, the list's context
 * provider and the indicator bound to that row.
 */
package fennevio.apps.ussd.widget.ui.base.adapter;

import android.view.View;

import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import tiny.lib.misc.app.ViewContextProvider;

/**
 * Told when a button inside an indicator row is clicked.
 */
public interface ItemViewClickListener
{
	void onClick (View view, ViewContextProvider<IndicatorRecord> provider, IndicatorRecord item);
}
