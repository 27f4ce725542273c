/*
 * Shows the list of configured widgets and opens the configurator for the one tapped. run is
 * posted through ClassResolver.post on creation and again after each returning activity. It
 * deletes database rows whose app widget id belongs to none of the four widget providers, then
 * passes the remaining rows to IndicatorListLoader to build the adapter. Finally it asks
 * WidgetUpdater to redraw all widgets.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.ui.base.BaseListActivity;
import fennevio.apps.ussd.widget.ui.widgets.BalancedWidgetProvider_1x1;
import fennevio.apps.ussd.widget.ui.widgets.BalancedWidgetProvider_2x1;
import fennevio.apps.ussd.widget.ui.widgets.BalancedWidgetProvider_3x1;
import fennevio.apps.ussd.widget.ui.widgets.BalancedWidgetProvider_4x1;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import tiny.lib.misc.ClassResolver;
import tiny.lib.misc.app.ExArrayAdapter;

public class WidgetConfigurationActivity extends BaseListActivity implements Runnable 
{
	/**
	 * Set by IndicatorListLoader; onListItemClick reads it, so it is null until that loader has
	 * run.
	 */
	ExArrayAdapter<WidgetRenderer> widgetsAdapter;
	
	@Override
	public void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );	
		ClassResolver.post ( this );
	}

	@Override
	protected void onListItemClick ( ListView l, View v, int position, long id ) 
	{
		// The configurator receives the tapped row's database id, not its list position, under
		// request code 65348.
		startActivityForResult(NewWidgetConfiguratorActivity.createIntent(this, ( widgetsAdapter.getItem(position)).widget._id), 65348 );		
	}

	@Override
	protected	void onActivityResult( int requestCode, int resultCode, Intent data ) 
	{
		// Posting run again rebuilds the list from the database, so rows changed by the
		// configurator appear.
		ClassResolver.post ( this );		
		super.onActivityResult( requestCode, resultCode, data );
	}	

	// =============================================================================
	// RUNNABLE
	// =============================================================================	

	
	@Override
	public void run ()
	{
		WidgetUpdater widgetUpdater = WidgetUpdater.getInstance ( this );
		
		// clean dead widgets (over a copy: the list is live and would skip a row after each delete)
		for (WidgetRenderer	widget : new ArrayList<WidgetRenderer>(AppDatabase.getInstance().widgets.getAll(null)))
		{
			// An exception while checking or deleting one row leaves that row as it is, and the
			// loop goes on with the next row.
			try
			{
				// Each size's ids are fetched again for every row. A row survives if its
				// app_widget_id appears among the ids of any one of the four provider sizes.
				int[] ids = AppWidgetManager.getInstance ( widgetUpdater.context ).getAppWidgetIds( new ComponentName(widgetUpdater.context, BalancedWidgetProvider_1x1.class));
				
				boolean found = false;

				for (int id : ids )
				{
					if ( widget.widget.app_widget_id == id )
					{					
						found = true;
					}
				}			
			
				ids = AppWidgetManager.getInstance ( widgetUpdater.context ).getAppWidgetIds( new ComponentName( widgetUpdater.context, BalancedWidgetProvider_2x1.class));

				for (int id : ids )
				{
					if ( widget.widget.app_widget_id == id )
					{					
						found = true;
					}
				}			

				ids = AppWidgetManager.getInstance ( widgetUpdater.context ).getAppWidgetIds( new ComponentName( widgetUpdater.context, BalancedWidgetProvider_3x1.class));

				for (int id : ids )
				{
					if ( widget.widget.app_widget_id == id )
					{					
						found = true;
					}
				}			

				ids = AppWidgetManager.getInstance ( widgetUpdater.context ).getAppWidgetIds( new ComponentName( widgetUpdater.context, BalancedWidgetProvider_4x1.class));

				for (int id : ids )
				{
					if ( widget.widget.app_widget_id == id )
					{					
						found = true;
					}
				}	
				
				// Only a row missing from all four lists is deleted. For example, a row with
				// app_widget_id 17 stays when the 2x1 provider reports {3, 17}.
				if ( !found )
				{
					AppDatabase.getInstance().widgets.delete( widget );					
				}
			}	
			catch (Exception e)
			{				
			}
		}

		// The rows are read again after the deletions, so the list holds only rows whose widgets
		// still exist.
		ClassResolver.post(new IndicatorListLoader(this, AppDatabase.getInstance().widgets.getAll( null )));		
		WidgetUpdater.getInstance ( this ).updateAll();
	}
}
