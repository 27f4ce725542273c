/*
 * execute starts a session for the entry's number with this object as Initializer's listener, so
 * the network's events come back to the methods below. Prompts are answered in order from the
 * entry's extra inputs. Depending on the entry's flags, the answer comes from the final USSD
 * reply, the prompt itself or the SMS. update stores and logs that answer, while onUssdError marks
 * the entry failed; either path ends with the caller's listener.
 */
package fennevio.apps.ussd.widget.util.ussd;

import java.util.List;

import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.raw.RawEntry;
import fennevio.apps.ussd.widget.db.raw.RawLogEntry;
import fennevio.apps.ussd.widget.util.parse.NumberParser;
import fennevio.apps.ussd.widget.util.parse.Token;
import fennevio.apps.ussd.widget.util.ussd.listener.EntryChangeListener;
import tiny.lib.log.Logger;
import tiny.lib.phone.sms.MultipartSms;

/**
 * Runs an entry's code: answers the network's prompts with the entry's stored replies, waits for
 * the SMS from the entry's sender when the entry takes its answer from one, then stores the answer
 * as the entry's message, logs the indicators that log and tells the listener.
 */
public final class UssdExecutor implements EntryChangeListener
{
	private static UssdExecutor instance;

	/**
	 * State of the one execution in progress; a new execute replaces it.
	 */
	private EntryRecord entry;
	private EntryChangeListener listener;
	private List<String> replies;
	private int step;
	/**
	 * Latest request id from Initializer, used when waiting for the SMS.
	 */
	private int requestId;

	public static synchronized UssdExecutor getInstance ()
	{
		if (instance == null)
			instance = new UssdExecutor ();
		return instance;
	}

	/** Source: 0 the user, 3 the background monitor. */
	public synchronized void execute (EntryRecord entry, int source, EntryChangeListener listener)
	{
		Logger.debug ("UssdExecutor.execute(%s,%d)", entry, source);
		this.entry = entry;
		this.listener = listener;
		replies = entry.getExtraInputs ();
		step = 0;
		requestId = Initializer.getInstance ().startRequest (entry.data.number, "", this);
		awaitSms ();
	}

	/** An entry answered by SMS waits for it from each request on: it may come before the last answer. */
	private void awaitSms ()
	{
		if (entry.data.uses_sms)
			Initializer.getInstance ().waitForSms (requestId);
	}

	@Override
	public synchronized boolean showUssdRequestDialog (String ussdCode, String contents, Object extras)
	{
		// With replies ["1", "2"], the first prompt gets "1" and the second "2". A third prompt,
		// with no replies left, either becomes the answer or, without uses_cancellable, fails the
		// run with error type 0.
		if (step < replies.size ())
		{
			requestId = Initializer.getInstance ().sendResponse (replies.get (step++), "", this);
			awaitSms ();
		}
		// An entry saved at a prompt takes that prompt as its answer
		else if (entry.data.uses_cancellable)
		{
			Initializer.getInstance ().cancelRequest ();
			update (contents);
		}
		else
			onUssdError (ussdCode, 0);
		return true;
	}

	@Override
	public synchronized boolean handleUssdResponse (String ussdCode, String contents, Object extras)
	{
		// An SMS entry ignores the USSD answer and keeps waiting for its message.
		if (!entry.data.uses_sms)
			update (contents);
		return true;
	}

	@Override
	public synchronized boolean onSmsReceived (String address, String contents, String originalRequest, Object extras, MultipartSms fullMessage)
	{
		// Other senders return false, so Initializer hands the message back to the inbox.
		if (!address.equals (entry.data.sms_response_sender))
			return false;
		Initializer.getInstance ().stopSmsListening ();
		update (contents);
		return true;
	}

	@Override
	public synchronized void onUssdError (String ussdCode, int errorType)
	{
		Initializer.getInstance ().cancelRequest ();
		entry.data.update_status = RawEntry.STATUS_ERROR;
		entry.data.save ();
		listener.onEntryUpdateFailed (entry, errorType);
	}

	private void update (String message)
	{
		entry.setMessage (message);
		entry.data.update_status = RawEntry.STATUS_OK;
		// The message is saved before logging, and the listener is told only after all log rows
		// are written.
		entry.data.save ();
		// Each logging indicator logs its numeric token whose index is its offset
		for (IndicatorRecord indicator : entry.getChildren (null))
			if (indicator.data.offset >= 0)
				for (Token token : NumberParser.splitTokens (indicator.getText (), entry.data.parser_regexp))
					if (token.numeric && token.index == indicator.data.offset)
					{
						RawLogEntry log = new RawLogEntry ();
						// Each row is dated with last_update as it stands after setMessage and
						// save.
						log.entry_date = entry.data.last_update;
						log.entry_value = token.text;
						log.indicator_id = indicator.data._id;
						log.save ();
					}
		listener.onEntryUpdated (entry);
	}
}
