/*
 * When run, the task shows the progress dialog on the main thread and copies the old tables in
 * dependency order inside one transaction on the app's database. It then deletes the old file and
 * resets AppDatabase. Ids change on the way, so SparseIntArray maps carry old indicator and entry
 * ids to their new values for the rows that reference them. Whatever happens, the dialog is
 * dismissed and the callback told afterwards, again on the main thread.
 */
package fennevio.apps.ussd.widget.util;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;

import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.raw.RawEntry;
import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.db.raw.RawLogEntry;
import fennevio.apps.ussd.widget.db.raw.RawWidget;
import fennevio.apps.ussd.widget.util.old.db.dbo.ComplexIndicatorEntryObject;
import fennevio.apps.ussd.widget.util.old.db.dbo.ComplexIndicatorObject;
import fennevio.apps.ussd.widget.util.old.db.dbo.EntryObject;
import fennevio.apps.ussd.widget.util.old.db.dbo.LogObject;
import fennevio.apps.ussd.widget.util.old.db.dbo.WidgetObject;
import tiny.lib.log.Logger;
import tiny.lib.misc.ClassResolver;
import tiny.lib.misc.app.AppContext;
import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.SormSession;

/**
 * Copies the rows of the old "balanceddata" database into the app's tables in one transaction,
 * deletes the old database (else the offer would come back) and calls back on the main thread.
 * Old tables, read through util.old.db.dbo: entries (_id, number, message, last_update),
 * complex_indicators (_id, entry_id, name), complex_indicator_entries (_id, indicator_id, type,
 * svalue, soffset, position), logs (_id, indicator_id, indicator_value, update_time) and widgets
 * (_id, indicators_id, app_widget_id).
 */
public final class ImportTask implements Runnable
{
	private static final String DATABASE = "balanceddata";
	/**
	 * One shared task. getInstance refreshes its context from AppContext.context on every call, so
	 * BaseApplication must have set it first.
	 */
	private static ImportTask instance;

	public Context context;
	/**
	 * Both the callback and the dialog must be assigned before run, which calls show, dismiss and
	 * onComplete on them.
	 */
	public ImportCallback callback;
	public ProgressDialog progressDialog;

	public static synchronized ImportTask getInstance ()
	{
		if (instance == null)
			instance = new ImportTask ();
		instance.context = AppContext.context;
		return instance;
	}

	@Override
	public void run ()
	{
		// Posted rather than called, so the dialog is touched on the main thread whichever thread
		// runs the task.
		ClassResolver.post (new Runnable ()
		{
			@Override
			public void run ()
			{
				progressDialog.show ();
			}
		});
		// A failed import leaves the old database, so it is offered again.
		try
		{
			// Delete and reset happen only once copy has returned; an exception from copy skips
			// both and is only logged.
			copy ();
			context.deleteDatabase (DATABASE);
			AppDatabase.reset ();
		}
		catch (Exception e)
		{
			Logger.error ("ImportTask.run()", e);
		}
		// Posted after the show task on the same handler, so dismiss always runs after show, on
		// success or failure.
		ClassResolver.post (new Runnable ()
		{
			@Override
			public void run ()
			{
				progressDialog.dismiss ();
				callback.onComplete ();
			}
		});
	}

	private void copy ()
	{
		SQLiteDatabase from = SQLiteDatabase.openDatabase (context.getDatabasePath (DATABASE).getPath (), null, SQLiteDatabase.OPEN_READONLY);
		SQLiteDatabase to = SormSession.getConnection ().database;
		// old id -> new id, and new indicator id -> new entry id
		SparseIntArray entryIds = new SparseIntArray ();
		SparseIntArray indicatorIds = new SparseIntArray ();
		SparseIntArray indicatorEntries = new SparseIntArray ();
		// Everything is written in one transaction. setTransactionSuccessful is reached only after
		// all five tables, so any exception makes endTransaction roll every insert back.
		to.beginTransaction ();
		try
		{
			// Entries go first because indicators need their new entry ids. Indicators in turn
			// precede parts, logs and widgets, which all look up new indicator ids.
			Cursor cursor = from.query ("entries", null, null, null, null, null, null);
			while (cursor.moveToNext ())
			{
				EntryObject entry = new EntryObject (cursor);
				int oldId = entry._id;
				// oldId is read before insert; the map then takes entry._id as the row's new id.
				entry.insert (to, PersistentDbObject.tableName (RawEntry.class));
				entryIds.put (oldId, entry._id);
			}
			cursor.close ();

			cursor = from.query ("complex_indicators", null, null, null, null, null, null);
			while (cursor.moveToNext ())
			{
				ComplexIndicatorObject indicator = new ComplexIndicatorObject (cursor);
				int oldId = indicator._id;
				// The id is cleared before the values are built; the new id is insert's return
				// value, which would be -1 if the insert failed.
				indicator._id = null;
				// SparseIntArray.get returns 0 for a missing key, so an indicator whose old entry
				// was not copied gets entry id 0.
				int entryId = entryIds.get (cursor.getInt (cursor.getColumnIndexOrThrow ("entry_id")));
				ContentValues values = indicator.toContentValues ();
				values.put (RawIndicator._entry_id, entryId);
				// The old database logged every indicator: its first number, as new indicators log
				values.put (RawIndicator._offset, 0);
				int newId = (int) to.insert (PersistentDbObject.tableName (RawIndicator.class), null, values);
				indicatorIds.put (oldId, newId);
				indicatorEntries.put (newId, entryId);
			}
			cursor.close ();

			cursor = from.query ("complex_indicator_entries", null, null, null, null, null, null);
			while (cursor.moveToNext ())
			{
				ComplexIndicatorEntryObject part = new ComplexIndicatorEntryObject (cursor);
				part._id = null;
				int indicatorId = indicatorIds.get (cursor.getInt (cursor.getColumnIndexOrThrow ("indicator_id")));
				ContentValues values = part.toContentValues ();
				values.put (RawIndicatorEntry._indicator_id, indicatorId);
				// Each part also stores its indicator's entry, found through the new indicator id
				// just looked up.
				values.put (RawIndicatorEntry._entry_id, indicatorEntries.get (indicatorId));
				to.insert (PersistentDbObject.tableName (RawIndicatorEntry.class), null, values);
			}
			cursor.close ();

			cursor = from.query ("logs", null, null, null, null, null, null);
			while (cursor.moveToNext ())
			{
				LogObject log = new LogObject (cursor);
				ContentValues values = new ContentValues ();
				values.put (RawLogEntry._indicator_id, indicatorIds.get (log.indicator_id));
				values.put (RawLogEntry._entry_value, log.indicator_value);
				values.put (RawLogEntry._entry_date, log.update_time);
				to.insert (PersistentDbObject.tableName (RawLogEntry.class), null, values);
			}
			cursor.close ();

			cursor = from.query ("widgets", null, null, null, null, null, null);
			while (cursor.moveToNext ())
			{
				WidgetObject widget = new WidgetObject (cursor);
				int indicatorId = indicatorIds.get (widget.indicators_id);
				ContentValues values = new ContentValues ();
				// The home-screen widget id is copied unchanged; only the indicator and its entry
				// are remapped.
				values.put (RawWidget._app_widget_id, widget.app_widget_id);
				values.put (RawWidget._indicator_id, indicatorId);
				values.put (RawWidget._entry_id, indicatorEntries.get (indicatorId));
				to.insert (PersistentDbObject.tableName (RawWidget.class), null, values);
			}
			cursor.close ();
			to.setTransactionSuccessful ();
		}
		finally
		{
			to.endTransaction ();
			from.close ();
		}
	}
}
