package fennevio.apps.ussd.widget.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryConfig;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.db.model.WidgetStore;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.db.raw.RawWidget;
import fennevio.apps.ussd.widget.ui.pro.MainActivity;
import fennevio.apps.ussd.widget.ui.pro.NewWidgetConfiguratorActivity;
import fennevio.apps.ussd.widget.ui.pro.WidgetConfigurationActivity;
import fennevio.apps.ussd.widget.ui.pro.WidgetIndicatorsPreferences;
import fennevio.apps.ussd.widget.ui.pro.WidgetPreferenceActivity;
import fennevio.apps.ussd.widget.util.ussd.Phone;
import tiny.lib.sorm.ObjectQuery;
import tiny.lib.ui.preference.meta.MetaListPreference;
import tiny.lib.ui.preference.meta.MetaSliderPreference;

/** Home-screen widgets as a launcher adds, shows, updates and clicks them. */
@RunWith (RobolectricTestRunner.class)
@GraphicsMode (GraphicsMode.Mode.NATIVE)
public class WidgetsTest
{
	private final Context context = RuntimeEnvironment.getApplication ();
	private final ShadowAppWidgetManager launcher = shadowOf (AppWidgetManager.getInstance (context));
	private EntryRecord entry;
	private IndicatorRecord indicator;

	@Before
	public void addIndicator ()
	{
		entry = AppDatabase.getInstance ().entries.create ();
		entry.data.number = "*100#";
		entry.setMessage ("Balance 12.50 r.");
		entry.data.save ();
		indicator = entry.createChild ();
		indicator.data.name = "Balance";
		indicator.data.save ();
		EntryConfig number = indicator.createChild ();
		number.data.type = RawIndicatorEntry.TYPE_CALCULATED;
		number.data.save ();
	}

	private void bind (Class<?> provider, int appWidgetId)
	{
		AppWidgetProviderInfo info = new AppWidgetProviderInfo ();
		info.provider = new ComponentName (context, provider);
		info.minWidth = 110;
		info.minHeight = 40;
		launcher.addInstalledProvider (info);
		launcher.bindAppWidgetId (appWidgetId, info.provider);
	}

	/** Binds a widget of the provider, then configures it through its configure activity. */
	private int addWidget (Class<?> provider, int appWidgetId, int clickAction)
	{
		bind (provider, appWidgetId);
		Intent configure = new Intent (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass (context, NewWidgetConfiguratorActivity.class)
				.putExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		NewWidgetConfiguratorActivity configurator = Robolectric.buildActivity (NewWidgetConfiguratorActivity.class, configure).setup ().get ();
		configurator.findViewById (IdResources.mc_indicator_pref).performClick ();
		Intent pick = shadowOf (configurator).getNextStartedActivityForResult ().intent;
		WidgetIndicatorsPreferences picker = Robolectric.buildActivity (WidgetIndicatorsPreferences.class, pick).setup ().get ();
		PreferenceGroup group = (PreferenceGroup) picker.findPreference (context.getString (UssdWidgetResourceIds.pref_indicator_group));
		Preference row = group.getPreference (0);
		row.getOnPreferenceClickListener ().onPreferenceClick (row);
		shadowOf (configurator).receiveResult (pick, shadowOf (picker).getResultCode (), shadowOf (picker).getResultIntent ());
		((MetaListPreference) configurator.findViewById (IdResources.mc_click_action_pref)).setIndex (clickAction);

		configurator.findViewById (IdResources.btn_save).performClick ();
		assertEquals (Activity.RESULT_OK, shadowOf (configurator).getResultCode ());
		assertEquals (appWidgetId, shadowOf (configurator).getResultIntent ().getIntExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		return appWidgetId;
	}

	private Bitmap shown (int appWidgetId)
	{
		ImageView text = (ImageView) launcher.getViewFor (appWidgetId).findViewById (IdResources.ivBalanceText);
		return ((BitmapDrawable) text.getDrawable ()).getBitmap ();
	}

	@Test
	public void configuredWidgetShowsItsIndicatorFromTheDatabase ()
	{
		int id = addWidget (BalancedWidgetProvider_2x1.class, 7, RawWidget.ACTION_SHOW_STATS);
		WidgetRenderer stored = WidgetStore.findByAppWidgetId (id);
		assertEquals (indicator.data._id, stored.widget.indicator_id);
		assertEquals (entry.data._id, stored.widget.entry_id);
		assertTrue (shown (id).sameAs (stored.render ()));
	}

	@Test
	public void clickRunsTheCodeAndTheAnswerRedrawsTheWidget () throws InterruptedException
	{
		Phone.boot ();
		shadowOf ((TelephonyManager) context.getSystemService (Context.TELEPHONY_SERVICE)).setSimSerialNumber ("8970");
		entry.data.sim_serial = "8970";
		entry.data.save ();
		int id = addWidget (BalancedWidgetProvider_4x1.class, 9, RawWidget.ACTION_UPDATE);
		Bitmap before = shown (id);

		launcher.getViewFor (id).findViewById (IdResources.balanced_widget).performClick ();
		Phone.runUntil (() -> entry.data.message.contains ("150.00"));
		assertFalse (shown (id).sameAs (before));
		assertTrue (shown (id).sameAs (WidgetStore.findByAppWidgetId (id).render ()));
	}

	@Test
	public void clickShowsTheStatistics ()
	{
		int id = addWidget (BalancedWidgetProvider_1x1.class, 8, RawWidget.ACTION_SHOW_STATS);
		launcher.getViewFor (id).findViewById (IdResources.balanced_widget).performClick ();
		assertEquals (MainActivity.class.getName (), shadowOf ((Application) context).getNextStartedActivity ().getComponent ().getClassName ());
	}

	@Test
	public void widgetListDropsRemovedWidgetsAndItsEditSavesIntoTheSameRow ()
	{
		int id = addWidget (BalancedWidgetProvider_3x1.class, 5, RawWidget.ACTION_SHOW_STATS);
		int row = WidgetStore.findByAppWidgetId (id).widget._id;
		Bitmap before = shown (id);
		WidgetRenderer removed = (WidgetRenderer) AppDatabase.getInstance ().widgets.create ();
		removed.widget.app_widget_id = 99;
		removed.widget.save ();

		WidgetConfigurationActivity list = Robolectric.buildActivity (WidgetConfigurationActivity.class).setup ().get ();
		shadowOf (Looper.getMainLooper ()).idle ();
		assertEquals (1, list.getListView ().getCount ());
		shadowOf (list.getListView ()).performItemClick (0);
		Intent edit = shadowOf (list).getNextStartedActivityForResult ().intent;
		NewWidgetConfiguratorActivity configurator = Robolectric.buildActivity (NewWidgetConfiguratorActivity.class, edit).setup ().get ();
		((MetaSliderPreference) configurator.findViewById (IdResources.mc_value_text_size_pref)).setPosition (20);
		configurator.findViewById (IdResources.btn_save).performClick ();

		List<RawWidget> rows = ObjectQuery.query (RawWidget.class, null, -1, null, null);
		assertEquals (1, rows.size ());
		assertEquals (row, rows.get (0)._id);
		assertEquals (20, rows.get (0).value_font_size);
		assertFalse (shown (id).sameAs (before));
	}

	@Test
	public void widgetAddedThroughTheOlderConfiguratorIsDrawn ()
	{
		bind (BalancedWidgetProvider_1x1.class, 4);
		WidgetPreferenceActivity screen = Robolectric.buildActivity (WidgetPreferenceActivity.class,
				new Intent ().putExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, 4)).setup ().get ();
		Preference pickIndicator = screen.findPreference (context.getString (UssdWidgetResourceIds.pref_widget_indicator));
		pickIndicator.getOnPreferenceClickListener ().onPreferenceClick (pickIndicator);
		Intent pick = shadowOf (screen).getNextStartedActivityForResult ().intent;
		shadowOf (screen).receiveResult (pick, Activity.RESULT_OK, new Intent ().putExtra ("retid", indicator.data._id).putExtra ("reteid", entry.data._id));
		screen.findViewById (IdResources.btnAddWidget).performClick ();

		assertEquals (1, ObjectQuery.query (RawWidget.class, null, -1, null, null).size ());
		assertTrue (shown (4).sameAs (WidgetStore.findByAppWidgetId (4).render ()));
	}

	@Test
	public void deletedWidgetLosesItsRow ()
	{
		int id = addWidget (BalancedWidgetProvider_2x1.class, 6, RawWidget.ACTION_SHOW_STATS);
		new BalancedWidgetProvider_2x1 ().onReceive (context, new Intent (AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		assertNull (WidgetStore.findByAppWidgetId (id));
		assertTrue (ObjectQuery.query (RawWidget.class, null, -1, null, null).isEmpty ());
	}
}
