/*
 * Tests MainActivity from four sides. A first start asks for root, then shows the licence failure,
 * whose retry shows it again and whose other button finishes the activity. An old "balanceddata"
 * database with one entry and indicator is offered for import, imported into the list and then
 * deleted. Row values follow the stored answer, both after an ACTION_UPDATE_STATUS broadcast and
 * after the screen comes back from the background. A row's buttons move a code to the current SIM,
 * run it, and clear its log while keeping the row.
 */
package fennevio.apps.ussd.widget.ui.pro;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.raw.RawLogEntry;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.Phone;
import tiny.lib.sorm.ObjectQuery;

/** The launcher: first-run root question, licence check, import offer, and the indicator rows. */
@RunWith (RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void firstStartAsksForRootAndTheLicenceCheckStays () throws InterruptedException
	{
		// A null intent starts the activity as the launcher would, with no extras.
		MainActivity activity = Ui.start (MainActivity.class, null);
		String licence = activity.getString (UssdWidgetResourceIds.msgLicenseCheckFailed);

		// "grant": the su stand-in grants root
		Ui.press (Ui.dialog (activity.getString (UssdWidgetResourceIds.message_su_dialog)), BUTTON_POSITIVE);
		assertTrue (AppSettings.getInstance (activity).isRootAvailable ());
		assertNotNull (Ui.dialog (activity.getString (UssdWidgetResourceIds.message_permissions_granted)));

		// the licence stand-in refuses; root or not, "retry" shows the failure again
		Ui.press (Ui.dialog (licence), BUTTON_NEGATIVE);
		assertNotNull (Ui.dialog (licence));
		Ui.press (Ui.dialog (licence), BUTTON_POSITIVE);
		// The positive button on the licence failure finishes the activity.
		assertTrue (activity.isFinishing ());
	}

	@Test
	public void oldDatabaseIsOfferedAndImportedIntoTheList () throws InterruptedException
	{
		// The old database is written and closed before the activity starts, so the start finds it
		// and offers the import.
		SQLiteDatabase old = RuntimeEnvironment.getApplication ().openOrCreateDatabase ("balanceddata", Context.MODE_PRIVATE, null);
		// Every old table is created, but only entries and complex_indicators get rows; the others
		// stay empty.
		old.execSQL ("CREATE TABLE entries (_id INTEGER PRIMARY KEY, number TEXT, message TEXT, last_update INTEGER)");
		old.execSQL ("CREATE TABLE complex_indicators (_id INTEGER PRIMARY KEY, entry_id INTEGER, name TEXT)");
		old.execSQL ("CREATE TABLE complex_indicator_entries (_id INTEGER PRIMARY KEY, indicator_id INTEGER, type INTEGER, svalue TEXT, soffset INTEGER, position INTEGER)");
		old.execSQL ("CREATE TABLE logs (_id INTEGER PRIMARY KEY, indicator_id INTEGER, indicator_value TEXT, update_time INTEGER)");
		old.execSQL ("CREATE TABLE widgets (_id INTEGER PRIMARY KEY, indicators_id INTEGER, app_widget_id INTEGER)");
		// Indicator 5 points at entry 3 through entry_id, which is the link the import has to
		// keep.
		old.execSQL ("INSERT INTO entries VALUES (3, '*101#', '200 min left', 0)");
		old.execSQL ("INSERT INTO complex_indicators VALUES (5, 3, 'Minutes')");
		old.close ();

		MainActivity activity = Ui.start (MainActivity.class, null);
		// Nothing is listed until the user accepts the import.
		assertEquals (0, activity.getListView ().getAdapter ().getCount ());
		Ui.press (Ui.dialog (activity.getString (UssdWidgetResourceIds.message_import)), BUTTON_POSITIVE);

		ListView list = activity.getListView ();
		assertEquals (1, list.getAdapter ().getCount ());
		// Row 0 is built through the adapter and must carry the old indicator's name.
		assertEquals ("Minutes", ((TextView) list.getAdapter ().getView (0, null, list).findViewById (IdResources.indicator_name)).getText ().toString ());
		// After the import, the old database file no longer exists.
		assertTrue (!RuntimeEnvironment.getApplication ().getDatabasePath ("balanceddata").exists ());
	}

	@Test
	public void rowsShowValuesStoredByUpdatesRunElsewhere () throws InterruptedException
	{
		EntryRecord entry = Phone.entry ("*101#", 0);
		entry.setMessage ("200 min left");
		entry.data.save ();
		// Built directly with a controller, rather than through Ui.start, so the test can later
		// pause and resume this screen.
		ActivityController<MainActivity> screen = Robolectric.buildActivity (MainActivity.class).setup ();
		Ui.settle ();
		ListView list = screen.get ().getListView ();
		// The shown value "200" is the number taken from the stored answer "200 min left".
		assertEquals ("200", shownValue (list));

		// the update monitor stores an answer and broadcasts the status
		entry.setMessage ("225 min left");
		// The status broadcast is sent from the activity's own context; settle lets the screen
		// reload the row.
		screen.get ().sendBroadcast (new Intent ("ACTION_UPDATE_STATUS"));
		Ui.settle ();
		assertEquals ("225", shownValue (list));

		// a widget's update runs while the app is in the background
		screen.pause ().stop ();
		entry.setMessage ("250 min left");
		screen.restart ().start ().resume ();
		Ui.settle ();
		assertEquals ("250", shownValue (list));
	}

	/** The value the list's first row shows on screen. */
	private static String shownValue (ListView list)
	{
		// getChildAt reads the row view laid out on screen, not a freshly built one, so it shows
		// what the user sees.
		return ((TextView) list.getChildAt (0).findViewById (IdResources.indicator_value)).getText ().toString ();
	}

	@Test
	public void rowButtonsAttachTheSimRunTheCodeAndClearTheLog () throws InterruptedException
	{
		Phone.boot ();
		// The phone reports a different SIM from the 8970999 stored with the code.
		shadowOf ((TelephonyManager) Phone.app.getSystemService (Context.TELEPHONY_SERVICE)).setSimSerialNumber ("8970001");
		EntryRecord entry = Phone.entry ("*100#", 0);
		entry.data.sim_serial = "8970999";
		entry.data.save ();
		IndicatorRecord indicator = entry.getChildren (null).get (0);
		MainActivity activity = Ui.start (MainActivity.class, null);
		ListView list = activity.getListView ();

		// a code saved with another SIM is moved to the current one by the first tap
		View row = list.getAdapter ().getView (0, null, list);
		// The first tap only moves the code to the current SIM and shows no "SIM not ready"
		// dialog.
		row.findViewById (IdResources.btn_update).performClick ();
		assertEquals ("8970001", entry.data.sim_serial);
		assertNull (Ui.dialog (activity.getString (UssdWidgetResourceIds.message_sim_not_ready)));

		row.findViewById (IdResources.btn_update).performClick ();
		// Each poll builds row 0 anew from the adapter, so it reads the value stored once the
		// answer arrives.
		Phone.runUntil (() -> "150.00".equals (((TextView) list.getAdapter ().getView (0, null, list).findViewById (IdResources.indicator_value)).getText ().toString ()));
		String id = Integer.toString (indicator.data._id);
		// The run writes exactly one log row for the indicator.
		assertEquals (1, ObjectQuery.query (RawLogEntry.class, null, -1, null, "indicator_id = ?", id).size ());

		row.findViewById (IdResources.btn_clear_stats).performClick ();
		Ui.settle ();
		// The clear button empties that indicator's log, but the row stays in the list.
		assertEquals (0, ObjectQuery.query (RawLogEntry.class, null, -1, null, "indicator_id = ?", id).size ());
		assertEquals (1, list.getAdapter ().getCount ());
	}
}
