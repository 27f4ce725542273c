/*
 * Initializer calls the first four methods for the session's latest request. UssdExecutor
 * implements those and reports onEntryUpdated or onEntryUpdateFailed to its own listener.
 */
package fennevio.apps.ussd.widget.util.ussd.listener;

import fennevio.apps.ussd.widget.db.model.EntryRecord;
import tiny.lib.phone.sms.MultipartSms;

/**
 * Hears a USSD run: the network's answer, its prompts, an awaited SMS and errors while a code
 * runs, then an entry's update finishing or failing. Each method does nothing unless overridden,
 * so every listener takes only the events it needs.
 */
public interface EntryChangeListener
{
	/** The network's final answer to the request. */
	default boolean handleUssdResponse (String ussdCode, String contents, Object extras)
	{
		return false;
	}

	/** The network shows contents and waits for a reply (sent with Initializer.sendResponse). */
	default boolean showUssdRequestDialog (String ussdCode, String contents, Object extras)
	{
		return false;
	}

	/** An SMS arrived while waiting for one (Initializer.waitForSms); false hands it back to the inbox. */
	default boolean onSmsReceived (String address, String contents, String originalRequest, Object extras, MultipartSms fullMessage)
	{
		// The default false means Initializer.notifySms redelivers every part of the SMS to the
		// inbox.
		return false;
	}

	/**
	 * errorType is the daemon's code via Initializer.notifyResponse, or 0 from UssdExecutor when
	 * its replies run out.
	 */
	default void onUssdError (String ussdCode, int errorType)
	{
	}

	default void onEntryUpdated (EntryRecord entry)
	{
	}

	default void onEntryUpdateFailed (EntryRecord entry, int errorCode)
	{
	}

	default void onStatusChanged ()
	{
	}
}
