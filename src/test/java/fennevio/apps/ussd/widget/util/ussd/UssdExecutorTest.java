/*
 * Runs entries through UssdExecutor in a booted Phone and checks the listener events together with
 * the message, status, indicator text and log row that come back. Each test chooses root or no
 * root in AppSettings and builds an entry for a code with Phone.entry. It then waits in runUntil,
 * usually for the first listener event.
 */
package fennevio.apps.ussd.widget.util.ussd;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.raw.RawEntry;
import fennevio.apps.ussd.widget.db.raw.RawLogEntry;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.listener.EntryChangeListener;
import standin.phone.PhoneNetwork;
import standin.phone.PhoneProcess;
import tiny.lib.sorm.ObjectQuery;

/** An entry's code run as MainActivity's update button runs it. */
@RunWith (RobolectricTestRunner.class)
public class UssdExecutorTest
{
	// Records the listener callbacks in order; run waits until the first one arrives.
	private final List<String> events = new ArrayList<String> ();
	private final EntryChangeListener listener = new EntryChangeListener ()
	{
		@Override
		public void onEntryUpdated (EntryRecord entry)
		{
			events.add ("updated");
		}

		@Override
		public void onEntryUpdateFailed (EntryRecord entry, int errorCode)
		{
			events.add ("failed " + errorCode);
		}
	};

	@Before
	public void setUp ()
	{
		Phone.boot ();
	}

	private void run (EntryRecord entry) throws InterruptedException
	{
		UssdExecutor.getInstance ().execute (entry, 0, listener);
		Phone.runUntil (() -> !events.isEmpty ());
	}

	/** The indicator shows value, and the log holds it once. */
	private static void assertIndicator (EntryRecord entry, String value)
	{
		IndicatorRecord indicator = entry.getChildren (null).get (0);
		assertEquals (value, indicator.getText ());
		// Log rows are looked up by the indicator's id; exactly one row shows that a run logs
		// once, dated with the entry's last_update.
		List<RawLogEntry> log = ObjectQuery.query (RawLogEntry.class, null, -1, null, "indicator_id = ?", Integer.toString (indicator.data._id));
		assertEquals (1, log.size ());
		assertEquals (value, log.get (0).entry_value);
		assertEquals (entry.data.last_update, log.get (0).entry_date);
	}

	@Test
	public void codeRunWithRootComesBackParsedAndLogged () throws InterruptedException
	{
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		EntryRecord entry = Phone.entry ("*100#", 0);
		run (entry);
		// Exactly one event, so success is reported once and no failure follows it.
		assertEquals (Arrays.asList ("updated"), events);
		assertEquals ("Balance 150.00 r.", entry.data.message);
		assertIndicator (entry, "150.00");
	}

	@Test
	public void codeRunWithoutRootComesBackThroughDialerParsedAndLogged () throws InterruptedException
	{
		AppSettings.getInstance (Phone.app).setRootAvailable (false);
		EntryRecord entry = Phone.entry ("*101#", 0);
		run (entry);
		assertEquals (Arrays.asList ("updated"), events);
		assertEquals ("200 min left", entry.data.message);
		assertIndicator (entry, "200");
	}

	@Test
	public void multiStepCodeAnswersPromptsFromStoredSequence () throws InterruptedException
	{
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		// menu, 3 (buy minutes), 30: the answer's second number is the balance left
		EntryRecord entry = Phone.entry ("*111#", 1);
		// The replies are stored with the entry and saved before the run, so the executor answers
		// the menu and the next prompt from them.
		entry.setExtraInputs (Arrays.asList ("3", "30"));
		entry.data.save ();
		run (entry);
		assertEquals ("Done: +30 min. Balance 120.00 r.", entry.data.message);
		assertIndicator (entry, "120.00");
	}

	@Test
	public void codeAnsweredBySmsTakesValuesFromSms () throws InterruptedException
	{
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		// soffset 1 again: the SMS holds 150.00 and then 200, so the indicator shows 200.
		EntryRecord entry = Phone.entry ("*105#", 1);
		entry.data.uses_sms = true;
		entry.data.sms_response_sender = PhoneNetwork.SMS_SENDER;
		entry.data.save ();
		run (entry);
		assertEquals ("Balance 150.00 r., 200 min left.", entry.data.message);
		assertIndicator (entry, "200");
		// The matching SMS is consumed and is not left in the phone's inbox.
		assertEquals (0, PhoneProcess.inbox.size ());
	}

	@Test
	public void smsFromAnotherSenderGoesBackToInbox () throws InterruptedException
	{
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		EntryRecord entry = Phone.entry ("*105#", 1);
		entry.data.uses_sms = true;
		entry.data.sms_response_sender = "0611";
		entry.data.save ();
		UssdExecutor.getInstance ().execute (entry, 0, listener);
		// No listener event ever comes in this case, so the wait is on the inbox instead.
		Phone.runUntil (() -> PhoneProcess.inbox.size () == 1);
		assertEquals (0, events.size ());
		assertEquals ("", entry.data.message);
	}

	@Test
	public void promptWithoutStoredReplyIsTheAnswerOnlyOfEntrySavedAtIt () throws InterruptedException
	{
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		EntryRecord entry = Phone.entry ("*111#", 0);
		// *111# answers with a menu; with no stored replies and uses_cancellable false, the run
		// fails with code 0.
		run (entry);
		assertEquals (Arrays.asList ("failed 0"), events);
		assertEquals (RawEntry.STATUS_ERROR, entry.data.update_status);

		events.clear ();
		// The flag is set on the object without saving, and the second run is given this same
		// object.
		entry.data.uses_cancellable = true;
		run (entry);
		assertEquals (Arrays.asList ("updated"), events);
		assertEquals (RawEntry.STATUS_OK, entry.data.update_status);
		assertEquals ("1 Balance\n2 Minutes\n3 Buy minutes\n0 Exit", entry.data.message);
	}

	@Test
	public void answerToARunThatAnotherReplacedReachesNoEntry () throws InterruptedException
	{
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		EntryRecord first = Phone.entry ("*100#", 0);
		EntryRecord second = Phone.entry ("*101#", 0);
		// The first run starts without any wait and the second run replaces it; only the second
		// run reports, and the first entry's message stays empty.
		UssdExecutor.getInstance ().execute (first, 3, listener);
		run (second);
		assertEquals (Arrays.asList ("updated"), events);
		assertEquals ("", first.data.message);
		assertEquals ("200 min left", second.data.message);
	}

	@Test
	public void codeTheNetworkRefusesFailsTheEntry () throws InterruptedException
	{
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		EntryRecord entry = Phone.entry ("*999#", 0);
		run (entry);
		// type 4: not supported
		assertEquals (Arrays.asList ("failed 4"), events);
		assertEquals (RawEntry.STATUS_ERROR, entry.data.update_status);
		assertEquals ("", entry.data.message);
	}
}
