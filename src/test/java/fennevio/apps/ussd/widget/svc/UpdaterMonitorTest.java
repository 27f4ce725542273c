/*
 * Robolectric tests of UpdaterMonitor: one covers updates by interval, the other updates after an
 * outgoing SMS. The entry helper saves a test entry with an update interval in hours and a
 * last-update time in milliseconds. SentMessages is registered under the sms authority and answers
 * every query with count rows holding only ids, so a test changes the number of sent messages by
 * setting one field.
 */
package fennevio.apps.ussd.widget.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.Phone;

/** The background monitor, woken by its interval alarm. */
@RunWith (RobolectricTestRunner.class)
public class UpdaterMonitorTest
{
	// One hour in milliseconds, 3,600,000, the unit that last_update is compared in.
	private static final long HOUR = 60 * 60 * 1000;

	/** The phone's folder of sent messages, holding count rows. */
	public static final class SentMessages extends ContentProvider
	{
		int count;

		@Override
		public boolean onCreate ()
		{
			return true;
		}

		@Override
		public Cursor query (Uri uri, String[] projection, String selection, String[] args, String order)
		{
			// Only the number of rows matters, so each row holds only an _id.
			MatrixCursor cursor = new MatrixCursor (new String[] { "_id" });
			for (int i = 0; i < count; i++)
				cursor.addRow (new Object[] { i });
			return cursor;
		}

		@Override
		public String getType (Uri uri)
		{
			return null;
		}

		@Override
		public Uri insert (Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete (Uri uri, String selection, String[] args)
		{
			return 0;
		}

		@Override
		public int update (Uri uri, ContentValues values, String selection, String[] args)
		{
			return 0;
		}
	}

	private static EntryRecord entry (String code, int intervalHours, long lastUpdate)
	{
		EntryRecord entry = Phone.entry (code, 0);
		entry.data.update_interval = intervalHours;
		entry.data.last_update = lastUpdate;
		entry.data.save ();
		return entry;
	}

	@Test
	public void dueEntriesAreUpdatedOneAfterAnotherAndOthersLeft () throws InterruptedException
	{
		Phone.boot ();
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		long now = System.currentTimeMillis ();
		// balance updates every hour and last ran two hours ago, so it is due; minutes updates
		// every two hours and ran three ago, so it is due; notDue updates every six hours and ran
		// one ago, so it is not.
		EntryRecord balance = entry ("*100#", 1, now - 2 * HOUR);
		EntryRecord minutes = entry ("*101#", 2, now - 3 * HOUR);
		EntryRecord notDue = entry ("*100#", 6, now - HOUR);

		// Started with the interval action.
		Robolectric.buildService (UpdaterMonitor.class, new Intent ("UpdateMonitor.UPDATE_BY_INTERVAL")).create ().startCommand (0, 1);
		// the second update waits for the first: started at once, it would cut the first short
		Phone.runUntil (() -> !balance.data.message.isEmpty () && !minutes.data.message.isEmpty ());

		assertEquals ("Balance 150.00 r.", balance.data.message);
		assertEquals ("200 min left", minutes.data.message);
		// An entry that isn't due keeps both its empty message and its old last_update.
		assertEquals ("", notDue.data.message);
		assertEquals (now - HOUR, notDue.data.last_update);
		// Expects a status broadcast among everything the app sent.
		assertTrue (shadowOf (Phone.app).getBroadcastIntents ().stream ().anyMatch (i -> "ACTION_UPDATE_STATUS".equals (i.getAction ())));
	}

	@Test
	public void anOutgoingSmsFromThePhoneUpdatesTheEntriesThatAskForIt () throws InterruptedException
	{
		Phone.boot ();
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		EntryRecord entry = entry ("*100#", 0, 0);
		// Asks for an update one second after an outgoing SMS.
		entry.data.update_by_outsms = 1;
		entry.data.save ();
		// Starts at three sent messages, so the later counts of 1 and 2 are below the starting
		// count.
		SentMessages sent = Robolectric.setupContentProvider (SentMessages.class, "sms");
		sent.count = 3;

		// Started without the interval action.
		Robolectric.buildService (UpdaterMonitor.class).create ().startCommand (0, 1);
		Phone.app.sendBroadcast (new Intent ("fennevio.daemon.phone.SMS_OUTGOING"));
		// the entry's update runs update_by_outsms seconds after the SMS
		shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofSeconds (1));
		Phone.runUntil (() -> !entry.data.message.isEmpty ());
		assertEquals ("Balance 150.00 r.", entry.data.message);

		// a message sent without the daemon is seen in the sent folder, also after the user deleted two
		entry.data.message = "";
		for (int count : new int[] { 1, 2 })
		{
			sent.count = count;
			Phone.app.getContentResolver ().notifyChange (Uri.parse ("content://sms/sent"), null);
			// Idling after each change lets the observer see 1 and then 2, rather than only the
			// last count.
			shadowOf (Looper.getMainLooper ()).idle ();
		}
		shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofSeconds (1));
		Phone.runUntil (() -> !entry.data.message.isEmpty ());
		assertEquals ("Balance 150.00 r.", entry.data.message);
	}
}
