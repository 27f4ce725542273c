/*
 * Builds the RemoteViews for each home-screen widget from its stored settings and pushes them
 * through AppWidgetManager. updateAll walks the widget ids of all four provider classes and skips
 * ids that have no stored row. The same redraw runs when an entry run it listens to ends, whether
 * it succeeds or fails. A widget's click either sends a broadcast back to its own provider to run
 * the code, or opens MainActivity.
 */
package fennevio.apps.ussd.widget.ui.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.RemoteViews;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.db.model.WidgetStore;
import fennevio.apps.ussd.widget.db.raw.RawWidget;
import fennevio.apps.ussd.widget.ui.pro.MainActivity;
import fennevio.apps.ussd.widget.util.ussd.listener.EntryChangeListener;
import tiny.lib.misc.ClassResolver;

/**
 * Redraws every home-screen widget of the four provider sizes from its row in the widgets table;
 * as the listener of a run started from a widget, redraws them when the run ends.
 */
public final class WidgetUpdater implements EntryChangeListener
{
	/** Broadcast a widget with click action ACTION_UPDATE sends to its provider. */
	static final String ACTION_WIDGET_CLICK = "fennevio.apps.ussd.widget.WIDGET_CLICK";

	/**
	 * Every provider size has to be listed here, or widgets of that size are never redrawn.
	 */
	private static final Class<?>[] PROVIDERS = { BalancedWidgetProvider_1x1.class, BalancedWidgetProvider_2x1.class,
			BalancedWidgetProvider_3x1.class, BalancedWidgetProvider_4x1.class };

	public final Context context;

	private WidgetUpdater ( Context context )
	{
		// Only the application context is kept, so holding this object does not keep an activity
		// alive.
		this.context = context.getApplicationContext ();
	}

	/** A new one each time: it keeps nothing but the application context. */
	public static WidgetUpdater getInstance ( Context context )
	{
		return new WidgetUpdater ( context );
	}

	public void updateAll ()
	{
		AppWidgetManager manager = AppWidgetManager.getInstance ( context );
		for ( Class<?> provider : PROVIDERS )
		{
			for ( int appWidgetId : manager.getAppWidgetIds ( new ComponentName ( context, provider ) ) )
			{
				// A widget not configured yet has no row and keeps its empty layout.
				WidgetRenderer widget = WidgetStore.findByAppWidgetId ( appWidgetId );
				if ( widget != null )
					manager.updateAppWidget ( appWidgetId, createViews ( widget, provider ) );
			}
		}
	}

	@Override
	public void onEntryUpdated ( EntryRecord entry )
	{
		updateAll ();
	}

	@Override
	public void onEntryUpdateFailed ( EntryRecord entry, int errorCode )
	{
		updateAll ();
	}

	private RemoteViews createViews ( WidgetRenderer widget, Class<?> provider )
	{
		RawWidget w = widget.widget;
		RemoteViews views = new RemoteViews ( context.getPackageName (), LayoutResources.balanced_widget );
		// The widget's content is the bitmap that widget.render() returns, shown as an image.
		views.setImageViewBitmap ( IdResources.ivBalanceText, widget.render () );
		// With back_fill_all the whole widget takes the colour; otherwise only the bitmap has it.
		views.setInt ( IdResources.ivBackground, "setBackgroundColor", w.back_fill_all ? w.back_fill_color : 0 );
		// Example: horizontal ALIGN_RIGHT with vertical ALIGN_CENTER gives RIGHT |
		// CENTER_VERTICAL.
		views.setInt ( IdResources.balanced_widget, "setGravity",
				gravity ( w.horizontal_align, Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT )
				| gravity ( w.vertical_align, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM ) );

		PendingIntent click;
		if ( w.click_action == RawWidget.ACTION_UPDATE )
		{
			// The intent names the provider class the widget belongs to, so the click comes back
			// to that provider's onReceive, which checks for ACTION_WIDGET_CLICK.
			Intent intent = new Intent ( context, provider ).setAction ( ACTION_WIDGET_CLICK );
			intent.putExtra ( AppWidgetManager.EXTRA_APPWIDGET_ID, w.app_widget_id );
			// The app widget id is used as the request code so that each widget keeps its own
			// pending intent. With one shared code, FLAG_UPDATE_CURRENT would make every widget
			// send the id of the last widget drawn.
			click = PendingIntent.getBroadcast ( context, w.app_widget_id, intent, PendingIntent.FLAG_UPDATE_CURRENT );
		}
		else
		{
			// The activity class comes from ClassResolver.resolve. NEW_TASK is required because
			// the application context is not an activity.
			Intent intent = new Intent ( context, ClassResolver.resolve ( MainActivity.class ) ).addFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
			click = PendingIntent.getActivity ( context, w.app_widget_id, intent, PendingIntent.FLAG_UPDATE_CURRENT );
		}
		views.setOnClickPendingIntent ( IdResources.balanced_widget, click );
		return views;
	}

	/** Alignment 0..2 (RawWidget.ALIGN_*) as a gravity; other values count as 0, as in WidgetRenderer. */
	private static int gravity ( int align, int start, int center, int end )
	{
		// Example: gravity(ALIGN_RIGHT, LEFT, CENTER_HORIZONTAL, RIGHT) returns RIGHT.
		return align == RawWidget.ALIGN_CENTER ? center : align == RawWidget.ALIGN_RIGHT ? end : start;
	}
}
