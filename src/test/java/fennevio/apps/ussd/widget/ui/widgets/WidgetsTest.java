/*
 * Acts as the home-screen launcher through ShadowAppWidgetManager. The @Before method stores an
 * entry answering "Balance 12.50 r." with one indicator holding one calculated part. addWidget
 * binds a provider and id, runs NewWidgetConfiguratorActivity, picks the first indicator through
 * WidgetIndicatorsPreferences, sets the click action and saves. The tests compare the bitmap the
 * launcher shows with WidgetStore's WidgetRenderer.render, so NATIVE graphics mode is needed to
 * get drawn pixels for sameAs. They cover click actions, deletion, the widget list, editing into
 * the same row, and the older WidgetPreferenceActivity configurator.
 */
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
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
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
import fennevio.apps.ussd.widget.ui.pro.WidgetAppearancePreferences;
import fennevio.apps.ussd.widget.ui.pro.WidgetConfigurationActivity;
import fennevio.apps.ussd.widget.ui.pro.WidgetIndicatorsPreferences;
import fennevio.apps.ussd.widget.ui.pro.WidgetPreferenceActivity;
import fennevio.apps.ussd.widget.util.ussd.Phone;
import tiny.lib.sorm.ObjectQuery;
import tiny.lib.ui.preference.SliderPreference;
import tiny.lib.ui.preference.meta.MetaCheckBoxPreference;
import tiny.lib.ui.preference.meta.MetaColorPreference;
import tiny.lib.ui.preference.meta.MetaListPreference;
import tiny.lib.ui.preference.meta.MetaSliderPreference;

/** Home-screen widgets as a launcher adds, shows, updates and clicks them. */
@RunWith (RobolectricTestRunner.class)
@GraphicsMode (GraphicsMode.Mode.NATIVE)
public class WidgetsTest
{
	private final Context context = RuntimeEnvironment.getApplication ();
	// One shadow both binds widget ids and returns the views the launcher shows for them.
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
		// A single calculated part makes the indicator show a number taken from the stored answer.
		EntryConfig number = indicator.createChild ();
		number.data.type = RawIndicatorEntry.TYPE_CALCULATED;
		number.data.save ();
	}

	private void bind (Class<?> provider, int appWidgetId)
	{
		AppWidgetProviderInfo info = new AppWidgetProviderInfo ();
		info.provider = new ComponentName (context, provider);
		// The provider is installed before the id is bound to it.
		launcher.addInstalledProvider (info);
		launcher.bindAppWidgetId (appWidgetId, info.provider);
	}

	/** Binds a widget of the provider, then configures it through its configure activity. */
	private int addWidget (Class<?> provider, int appWidgetId, int clickAction)
	{
		bind (provider, appWidgetId);
		// The configure intent carries the app widget id, as a launcher sends it.
		Intent configure = new Intent (AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass (context, NewWidgetConfiguratorActivity.class)
				.putExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		NewWidgetConfiguratorActivity configurator = Robolectric.buildActivity (NewWidgetConfiguratorActivity.class, configure).setup ().get ();
		configurator.findViewById (IdResources.mc_indicator_pref).performClick ();
		// Clicking the indicator row starts the picker for a result; the picker is then run with
		// that same intent.
		Intent pick = shadowOf (configurator).getNextStartedActivityForResult ().intent;
		WidgetIndicatorsPreferences picker = Robolectric.buildActivity (WidgetIndicatorsPreferences.class, pick).setup ().get ();
		Preference row = ((PreferenceGroup) picker.findPreference (context.getString (UssdWidgetResourceIds.pref_indicator_group))).getPreference (0);
		// The first row of the indicator group is the only indicator here; clicking it sets the
		// picker's result, which is handed back by hand.
		row.getOnPreferenceClickListener ().onPreferenceClick (row);
		shadowOf (configurator).receiveResult (pick, shadowOf (picker).getResultCode (), shadowOf (picker).getResultIntent ());
		((MetaListPreference) configurator.findViewById (IdResources.mc_click_action_pref)).setIndex (clickAction);

		// Saving must end with RESULT_OK and the same app widget id in the result intent, as a
		// launcher expects.
		configurator.findViewById (IdResources.btn_save).performClick ();
		assertEquals (Activity.RESULT_OK, shadowOf (configurator).getResultCode ());
		assertEquals (appWidgetId, shadowOf (configurator).getResultIntent ().getIntExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		return appWidgetId;
	}

	private Bitmap shown (int appWidgetId)
	{
		// The value is drawn into a bitmap held by an ImageView, not set as text.
		ImageView text = (ImageView) launcher.getViewFor (appWidgetId).findViewById (IdResources.ivBalanceText);
		return ((BitmapDrawable) text.getDrawable ()).getBitmap ();
	}

	/** What the configure screen's preview shows. */
	private static Bitmap preview (Activity screen)
	{
		return ((BitmapDrawable) ((ImageView) screen.findViewById (IdResources.widget_preview)).getDrawable ()).getBitmap ();
	}

	/** The widgets table. */
	private static List<RawWidget> rows ()
	{
		return ObjectQuery.query (RawWidget.class, null, -1, null, null);
	}

	/** Taps a preference row of the screen; returns the activity it started for a result. */
	private static Intent open (PreferenceActivity screen, int key)
	{
		// Calls the row's click listener directly and returns the intent started for a result, so
		// the caller can feed a result back.
		Preference preference = screen.findPreference (screen.getString (key));
		preference.getOnPreferenceClickListener ().onPreferenceClick (preference);
		return shadowOf (screen).getNextStartedActivityForResult ().intent;
	}

	@Test
	public void widgetShowsItsIndicatorItsClickShowsTheStatisticsAndItsDeletionDropsItsRow ()
	{
		int id = addWidget (BalancedWidgetProvider_1x1.class, 8, RawWidget.ACTION_SHOW_STATS);
		WidgetRenderer stored = WidgetStore.findByAppWidgetId (id);
		assertEquals (indicator.data._id, stored.widget.indicator_id);
		assertEquals (entry.data._id, stored.widget.entry_id);
		// What the launcher shows must equal a fresh render of the stored widget.
		assertTrue (shown (id).sameAs (stored.render ()));

		launcher.getViewFor (id).findViewById (IdResources.balanced_widget).performClick ();
		// With ACTION_SHOW_STATS, a click on the widget starts MainActivity.
		assertEquals (MainActivity.class.getName (), shadowOf ((Application) context).getNextStartedActivity ().getComponent ().getClassName ());

		// The delete broadcast goes straight to a new provider instance; it must remove the stored
		// widget row.
		new BalancedWidgetProvider_1x1 ().onReceive (context, new Intent (AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		assertNull (WidgetStore.findByAppWidgetId (id));
		assertTrue (rows ().isEmpty ());
	}

	@Test
	public void clickRunsTheCodeAndTheAnswerRedrawsTheWidget () throws InterruptedException
	{
		Phone.boot ();
		// The phone's SIM serial and the entry's are set to the same value before the click.
		shadowOf ((TelephonyManager) context.getSystemService (Context.TELEPHONY_SERVICE)).setSimSerialNumber ("8970");
		entry.data.sim_serial = "8970";
		entry.data.save ();
		int id = addWidget (BalancedWidgetProvider_4x1.class, 9, RawWidget.ACTION_UPDATE);
		Bitmap before = shown (id);

		launcher.getViewFor (id).findViewById (IdResources.balanced_widget).performClick ();
		// Waits until the phone's answer is stored in the entry.
		Phone.runUntil (() -> entry.data.message.contains ("150.00"));
		assertFalse (shown (id).sameAs (before));
		// After the redraw, the shown image must again equal what the stored widget renders.
		assertTrue (shown (id).sameAs (WidgetStore.findByAppWidgetId (id).render ()));
	}

	@Test
	public void widgetListDropsRemovedWidgetsAndItsEditSavesIntoTheSameRow ()
	{
		int id = addWidget (BalancedWidgetProvider_3x1.class, 5, RawWidget.ACTION_SHOW_STATS);
		WidgetRenderer widget = WidgetStore.findByAppWidgetId (id);
		Bitmap before = shown (id);
		// A widget row whose app widget id 99 was never bound with the launcher.
		WidgetRenderer removed = (WidgetRenderer) AppDatabase.getInstance ().widgets.create ();
		removed.widget.app_widget_id = 99;
		removed.widget.save ();

		WidgetConfigurationActivity list = Robolectric.buildActivity (WidgetConfigurationActivity.class).setup ().get ();
		// Idling the main looper lets the list load its rows.
		shadowOf (Looper.getMainLooper ()).idle ();
		// Only the bound widget is listed; the row for 99 is left out.
		assertEquals (1, list.getListView ().getCount ());
		shadowOf (list.getListView ()).performItemClick (0);
		// Clicking the row opens the configurator for that widget, started for a result.
		Intent edit = shadowOf (list).getNextStartedActivityForResult ().intent;
		NewWidgetConfiguratorActivity configurator = Robolectric.buildActivity (NewWidgetConfiguratorActivity.class, edit).setup ().get ();
		((MetaSliderPreference) configurator.findViewById (IdResources.mc_value_text_size_pref)).setPosition (20);
		// a background over the whole widget, not only behind the text
		((MetaColorPreference) configurator.findViewById (IdResources.mc_background_color_pref)).setColor (0xff0000ff);
		((MetaCheckBoxPreference) configurator.findViewById (IdResources.mc_background_fill_all_pref)).setChecked (true);
		// Saving the edit writes text size 20 and the background colour and fill.
		configurator.findViewById (IdResources.btn_save).performClick ();

		assertEquals (1, rows ().size ());
		// The same _id proves the edit updated the existing row instead of inserting a new one.
		assertEquals (widget.widget._id, rows ().get (0)._id);
		assertEquals (20, rows ().get (0).value_font_size);
		assertFalse (shown (id).sameAs (before));
		// With the fill-all box checked, the colour is set on the background view behind the whole
		// widget.
		assertEquals (0xff0000ff, ((ColorDrawable) launcher.getViewFor (id).findViewById (IdResources.ivBackground).getBackground ()).getColor ());
	}

	@Test
	public void olderConfiguratorAddsAWidgetAndEditsItsLook ()
	{
		// Only bound here; this older configurator gets the app widget id in EXTRA_APPWIDGET_ID.
		bind (BalancedWidgetProvider_2x1.class, 4);
		WidgetPreferenceActivity screen = Robolectric.buildActivity (WidgetPreferenceActivity.class,
				new Intent ().putExtra (AppWidgetManager.EXTRA_APPWIDGET_ID, 4)).setup ().get ();
		Intent pick = open (screen, UssdWidgetResourceIds.pref_widget_indicator);
		// The picker's result is faked with the "retid" indicator id and the "reteid" entry id.
		shadowOf (screen).receiveResult (pick, Activity.RESULT_OK, new Intent ().putExtra ("retid", indicator.data._id).putExtra ("reteid", entry.data._id));
		// The preview is read before saving and must match what the launcher shows afterwards.
		Bitmap chosen = preview (screen);
		screen.findViewById (IdResources.btnAddWidget).performClick ();
		WidgetRenderer widget = WidgetStore.findByAppWidgetId (4);
		Bitmap before = shown (4);
		assertTrue (before.sameAs (widget.render ()));
		assertTrue (chosen.sameAs (before));

		// the edit picks another indicator and a larger value; the preview shows them before the save
		IndicatorRecord minutes = entry.createChild ();
		minutes.data.name = "Minutes";
		minutes.data.save ();
		// Reopened by the stored row's _id under "widget_id", not by the app widget id.
		screen = Robolectric.buildActivity (WidgetPreferenceActivity.class, new Intent ().putExtra ("widget_id", widget.widget._id)).setup ().get ();
		pick = open (screen, UssdWidgetResourceIds.pref_widget_indicator);
		shadowOf (screen).receiveResult (pick, Activity.RESULT_OK, new Intent ().putExtra ("retid", minutes.data._id).putExtra ("reteid", entry.data._id));
		Intent look = open (screen, UssdWidgetResourceIds.pref_widget_appearance);
		WidgetAppearancePreferences appearance = Robolectric.buildActivity (WidgetAppearancePreferences.class, look).setup ().get ();
		((SliderPreference) appearance.findPreference (context.getString (UssdWidgetResourceIds.pref_widget_value_font_size))).setValue (20);
		// Back press sets the appearance screen's result, which is handed to the configurator by
		// hand.
		appearance.onBackPressed ();
		shadowOf (screen).receiveResult (look, shadowOf (appearance).getResultCode (), shadowOf (appearance).getResultIntent ());
		chosen = preview (screen);
		// Before the save, the stored widget still renders the old look; only the preview shows
		// the new one.
		assertTrue (before.sameAs (widget.render ()));
		screen.findViewById (IdResources.btnAddWidget).performClick ();

		assertEquals (1, rows ().size ());
		assertEquals (20, rows ().get (0).value_font_size);
		assertEquals (minutes.data._id, rows ().get (0).indicator_id);
		assertFalse (shown (4).sameAs (before));
		// After the save, the launcher shows exactly what the preview showed.
		assertTrue (shown (4).sameAs (chosen));
	}
}
