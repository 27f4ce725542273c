/*
 * Robolectric tests of the app database opened through AppDatabase. The first saves an entry with
 * an indicator, two parts and a log row, reopens to read them back, then deletes the entry and
 * expects its children gone. The second writes an older, narrower table file and expects opening
 * it to keep the row and default the new columns. The third builds a legacy database, imports it
 * with ImportTask and runs a USSD update on the result. close and reopen drop the cached records,
 * so reads after them come from the file.
 */
package fennevio.apps.ussd.widget.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fennevio.apps.ussd.widget.db.model.EntryConfig;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.db.raw.RawLogEntry;
import fennevio.apps.ussd.widget.util.ImportCallback;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ImportTask;
import fennevio.apps.ussd.widget.util.ussd.Phone;
import fennevio.apps.ussd.widget.util.ussd.UssdExecutor;
import tiny.lib.sorm.DatabaseManager;
import tiny.lib.sorm.ObjectQuery;

/** The app's database as the application opens it (UssdWidgetLite binds DatabaseImpl). */
@RunWith (RobolectricTestRunner.class)
public class AppDatabaseTest
{
	private final Context context = RuntimeEnvironment.getApplication ();

	@Test
	public void entryIsSavedReadBackAndDeletedWithItsChildren ()
	{
		EntryRecord entry = AppDatabase.getInstance ().entries.create ();
		entry.data.number = "*100#";
		entry.setMessage ("Balance 12.50 r. Bonus 3 min");
		entry.data.save ();
		IndicatorRecord indicator = entry.createChild ();
		indicator.data.name = "Balance";
		indicator.data.save ();
		EntryConfig number = indicator.createChild ();
		number.data.type = RawIndicatorEntry.TYPE_CALCULATED;
		number.data.soffset = 0;
		// formatted by the part's default options: multiplier 1, two decimals
		number.data.entry_asis = false;
		number.data.save ();
		EntryConfig unit = indicator.createChild ();
		unit.data.svalue = " r.";
		unit.data.save ();
		RawLogEntry log = new RawLogEntry ();
		log.indicator_id = indicator.data._id;
		log.save ();
		// Checked before reopening, against the records just built.
		assertEquals (1, entry.getChildren (null).size ());

		// Reopening makes the reads below come from the database file rather than from the records
		// built above.
		reopen ();
		EntryRecord read = AppDatabase.getInstance ().entries.findById (entry.data._id);
		assertEquals ("*100#", read.data.number);
		IndicatorRecord readIndicator = read.getChild (indicator.data._id);
		assertEquals ("Balance", readIndicator.data.name);
		// The indicator's offset was never set, so the test expects the stored default of -1.
		assertEquals (-1, readIndicator.data.offset);
		// The test expects the message's 12.50, taken at soffset 0 and given two decimals,
		// followed by the unit part " r."; the bonus figure is left out.
		assertEquals ("12.50 r.", readIndicator.getText ());

		// Only the entry is deleted. The three queries below, with no selection, expect its
		// indicator, parts and log row to be gone too.
		assertTrue (AppDatabase.getInstance ().entries.delete (read));
		reopen ();
		assertNull (AppDatabase.getInstance ().entries.findById (entry.data._id));
		assertEquals (0, ObjectQuery.query (RawIndicator.class, null, -1, null, null).size ());
		assertEquals (0, ObjectQuery.query (RawIndicatorEntry.class, null, -1, null, null).size ());
		assertEquals (0, ObjectQuery.query (RawLogEntry.class, null, -1, null, null).size ());
	}

	@Test
	public void tableThatGainsColumnsKeepsItsRows ()
	{
		// an older database: version 1, whose parts table has only two of today's columns
		close ();
		String path = context.getDatabasePath (new DatabaseImpl ().name ()).getPath ();
		// The path is taken before the delete, so a fresh file is written at the place the app
		// will open.
		context.deleteDatabase (new DatabaseImpl ().name ());
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase (path, null);
		old.execSQL ("CREATE TABLE indicator_entries (_id INTEGER PRIMARY KEY, svalue TEXT NOT NULL DEFAULT '')");
		old.execSQL ("INSERT INTO indicator_entries (svalue) VALUES ('USD')");
		// Version 1 makes the open below upgrade the file.
		old.setVersion (1);
		old.close ();

		AppDatabase.getInstance ();
		RawIndicatorEntry part = ObjectQuery.query (RawIndicatorEntry.class, null, -1, null, null).get (0);
		assertEquals ("USD", part.svalue);
		// The added columns get their defaults: multiplier "1", two rounding places, and
		// entry_asis on.
		assertEquals ("1", part.entry_multiplier);
		assertEquals (2, part.entry_round_values);
		assertTrue (part.entry_asis);
	}

	@Test
	public void oldDatabaseIsImportedAndLogsOn () throws InterruptedException
	{
		// A legacy file under its old name, with the five old tables; ids 7 and 9 tie the rows
		// together, and 42 is the widget id the import must carry over.
		SQLiteDatabase old = context.openOrCreateDatabase ("balanceddata", Context.MODE_PRIVATE, null);
		old.execSQL ("CREATE TABLE entries (_id INTEGER PRIMARY KEY, number TEXT, message TEXT, last_update INTEGER)");
		old.execSQL ("CREATE TABLE complex_indicators (_id INTEGER PRIMARY KEY, entry_id INTEGER, name TEXT)");
		old.execSQL ("CREATE TABLE complex_indicator_entries (_id INTEGER PRIMARY KEY, indicator_id INTEGER, type INTEGER, svalue TEXT, soffset INTEGER, position INTEGER)");
		old.execSQL ("CREATE TABLE logs (_id INTEGER PRIMARY KEY, indicator_id INTEGER, indicator_value TEXT, update_time INTEGER)");
		old.execSQL ("CREATE TABLE widgets (_id INTEGER PRIMARY KEY, indicators_id INTEGER, app_widget_id INTEGER)");
		old.execSQL ("INSERT INTO entries VALUES (7, '*101#', 'Left 30 min, 5 SMS', 1000)");
		old.execSQL ("INSERT INTO complex_indicators VALUES (9, 7, 'Minutes')");
		old.execSQL ("INSERT INTO complex_indicator_entries VALUES (1, 9, 1, '', 0, 0)");
		old.execSQL ("INSERT INTO complex_indicator_entries VALUES (2, 9, 0, ' min', 0, 1)");
		old.execSQL ("INSERT INTO logs VALUES (1, 9, '30', 1000)");
		old.execSQL ("INSERT INTO widgets VALUES (1, 9, 42)");
		old.close ();
		AppDatabase.getInstance ().entries.getAll (null);

		// One-slot array, so the anonymous callback can set a flag the test reads.
		final boolean[] completed = new boolean[1];
		ImportTask task = ImportTask.getInstance ();
		// A real activity gives the progress dialog a window to show in.
		task.progressDialog = new ProgressDialog (Robolectric.buildActivity (Activity.class).setup ().get ());
		task.callback = new ImportCallback ()
		{
			@Override
			public void onComplete ()
			{
				completed[0] = true;
			}
		};
		task.run ();
		// Runs what was posted to the main thread, so the completion callback and the dialog's
		// dismissal have happened before the checks.
		shadowOf (Looper.getMainLooper ()).idle ();

		assertTrue (completed[0]);
		assertFalse (task.progressDialog.isShowing ());
		// The import removes the legacy file once it is done.
		assertFalse (context.getDatabasePath ("balanceddata").exists ());
		EntryRecord entry = AppDatabase.getInstance ().entries.getAll (null).get (0);
		assertEquals ("*101#", entry.data.number);
		IndicatorRecord indicator = entry.getChildren (null).get (0);
		assertEquals ("Minutes", indicator.data.name);
		assertEquals ("30 min", indicator.getText ());
		// Ids are compared with the new records' ids, not 9 or 7, so the check holds however the
		// import numbers the rows.
		assertEquals (indicator.data._id, ObjectQuery.query (RawLogEntry.class, null, -1, null, null).get (0).indicator_id);
		WidgetRenderer widget = AppDatabase.getInstance ().widgets.getAll (null).get (0);
		assertEquals (42, widget.widget.app_widget_id);
		assertEquals (indicator.data._id, widget.widget.indicator_id);
		assertEquals (entry.data._id, widget.widget.entry_id);

		// updated as a widget's tap updates it, the indicator logs its new value
		Phone.boot ();
		AppSettings.getInstance (context).setRootAvailable (true);
		UssdExecutor.getInstance ().execute (entry, 0, WidgetUpdater.getInstance (context));
		// The update adds a second log row; runUntil waits for it, and the test expects that row
		// to hold 200.
		Phone.runUntil (() -> ObjectQuery.query (RawLogEntry.class, null, -1, null, null).size () == 2);
		assertEquals ("200", ObjectQuery.query (RawLogEntry.class, null, -1, null, null).get (1).entry_value);
	}

	/** Closes the database and drops the cached records. */
	private static void close ()
	{
		// Closing alone would leave AppDatabase handing out records tied to the closed database;
		// the reset drops them as well.
		DatabaseManager.close ();
		AppDatabase.reset ();
	}

	private static void reopen ()
	{
		close ();
		AppDatabase.getInstance ();
	}
}
