/*
 * Handles the home-screen widget's broadcasts. Clicks sent by WidgetUpdater run the widget's USSD
 * entry, update requests redraw all widgets, and deleted widgets lose their stored row. Every
 * other broadcast goes to the default handling, which calls onUpdate and onDeleted.
 */
package fennevio.apps.ussd.widget.ui.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.db.model.WidgetStore;
import fennevio.apps.ussd.widget.util.ussd.UssdExecutor;

/**
 * Home-screen widget one cell wide showing one indicator; the other sizes differ only in their
 * provider info.
 */
public class BalancedWidgetProvider_1x1 extends AppWidgetProvider
{
	@Override
	public void onReceive ( Context context, Intent intent )
	{
		if ( !WidgetUpdater.ACTION_WIDGET_CLICK.equals ( intent.getAction () ) )
		{
			super.onReceive ( context, intent );
			return;
		}
		// Click action ACTION_UPDATE runs the widget's USSD code, as the update button of the list does.
		WidgetRenderer widget = WidgetStore.findByAppWidgetId ( intent.getIntExtra ( AppWidgetManager.EXTRA_APPWIDGET_ID, 0 ) );
		// Nothing runs when there is no stored row, the entry no longer exists, or the entry
		// belongs to another SIM or no SIM is ready; only status 1 starts the code.
		EntryRecord entry = widget == null ? null : AppDatabase.getInstance ().entries.findById ( widget.widget.entry_id );
		if ( entry != null && entry.getStatus () == 1 )
			UssdExecutor.getInstance ().execute ( entry, 0, WidgetUpdater.getInstance ( context ) );
	}

	@Override
	public void onUpdate ( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds )
	{
		// Redraws every widget of all four sizes, not only the ids passed in.
		WidgetUpdater.getInstance ( context ).updateAll ();
	}

	@Override
	public void onDeleted ( Context context, int[] appWidgetIds )
	{
		for ( int appWidgetId : appWidgetIds )
		{
			WidgetRenderer widget = WidgetStore.findByAppWidgetId ( appWidgetId );
			if ( widget != null )
				AppDatabase.getInstance ().widgets.delete ( widget );
		}
	}
}
