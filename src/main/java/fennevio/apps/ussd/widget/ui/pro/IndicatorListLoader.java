/*
 * Builds the widget list adapter from loaded widget rows and installs it on
 * WidgetConfigurationActivity. WidgetConfigurationActivity.run posts it through ClassResolver.post
 * after deleting rows of removed widgets, passing the rows it reads afterwards.
 */
package fennevio.apps.ussd.widget.ui.pro;

import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.ui.base.adapters.IndicatorListAdapter;
import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.util.ItemList;

final class IndicatorListLoader implements Runnable 
{
	final ItemList records;
	final WidgetConfigurationActivity activity;
	
	IndicatorListLoader (WidgetConfigurationActivity activity, ItemList records) 
	{
		this.activity = activity;
		this.records = records;
	}

	// =============================================================================
	// RUNNABLE
	// =============================================================================	

	@Override
	public final void run() 
	{
		// The adapter is kept in widgetsAdapter because onListItemClick looks up the tapped row's
		// widget id through it.
		activity.widgetsAdapter = new ExArrayAdapter<WidgetRenderer>( activity, records, new IndicatorListAdapter());			
		activity.setListAdapter( activity.widgetsAdapter );		
	}
}
