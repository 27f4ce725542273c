/*
 * Keeps one session's state (the latest request text, extras, listener and id) and sends every
 * command to DaemonService as an intent tagged with a request id. Each send stamps a fresh id. The
 * notify methods, called with the id the daemon reports, deliver only when that id is the latest.
 * cancelRequest sets the id to -1, so nothing matches afterwards.
 */
package fennevio.apps.ussd.widget.util.ussd;

import android.content.Intent;

import fennevio.apps.ussd.widget.svc.DaemonService;
import fennevio.apps.ussd.widget.util.ussd.listener.EntryChangeListener;
import tiny.lib.misc.app.AppContext;
import tiny.lib.misc.util.Intents;
import tiny.lib.phone.daemon.data.PhoneDaemonSmsBundle;
import tiny.lib.phone.daemon.service.PhoneDaemonHelper;
import tiny.lib.phone.sms.MultipartSms;
import tiny.lib.phone.sms.SmsWrapper;

/**
 * Runs one USSD session at a time through DaemonService and hands what comes back for the
 * session's latest request (answer, prompt, error, awaited SMS) to the listener that sent it.
 */
public final class Initializer
{
	private static Initializer instance;

	/**
	 * lastId counts up from 0, so issued ids start at 1 and never equal the -1 that marks no
	 * session.
	 */
	private int lastId;
	private int requestId = -1;
	private String request;
	private Object extras;
	private EntryChangeListener listener;

	public static synchronized Initializer getInstance ()
	{
		if (instance == null)
			instance = new Initializer ();
		return instance;
	}

	public static void init ()
	{
		getInstance ();
	}

	/** Dials code in a new session, ending a running one; returns the request id. */
	public int startRequest (String code, String extras, EntryChangeListener listener)
	{
		return send (code, extras, listener, true);
	}

	/** Answers the network's prompt in the running session; returns the new request id. */
	public int sendResponse (String reply, String extras, EntryChangeListener listener)
	{
		return send (reply, extras, listener, false);
	}

	/**
	 * Synchronized with listenerOf and cancelRequest so the listener, extras and id are always
	 * read as one set.
	 */
	private synchronized int send (String text, Object extras, EntryChangeListener listener, boolean cancelPrev)
	{
		this.listener = listener;
		this.extras = extras;
		request = text;
		// Replies get new ids too: a start yields 1 and a reply yields 2, after which a late
		// answer tagged 1 is dropped.
		requestId = ++lastId;
		Intent intent = command ("DaemonService.ACTION_PROCESS_REQUEST", requestId).putExtra ("DaemonService.EXTRA_REQUEST_STRING", text);
		// Only a new session asks the daemon to end the previous one; a reply continues it.
		if (cancelPrev)
			intent.putExtra ("cancel_prev_request", true);
		AppContext.context.startService (intent);
		return requestId;
	}

	public void waitForSms (int id)
	{
		AppContext.context.startService (command ("DaemonService.ACTION_WAIT_FOR_SMS", id));
	}

	public void stopSmsListening ()
	{
		// Uses the current id, whereas waitForSms takes the id its caller passes.
		AppContext.context.startService (command ("DaemonService.ACTION_CANCEL_SMS_WAITING", requestId));
	}

	/** Ends the session; later answers to it reach nobody. */
	public synchronized void cancelRequest ()
	{
		AppContext.context.startService (command ("DaemonService.ACTION_CANCEL_USSD_REQUEST", requestId));
		listener = null;
		requestId = -1;
	}

	public void notifySuccess (String ussdCode, String text, Integer id)
	{
		EntryChangeListener l = listenerOf (id);
		// The extras handed back are those stored by the latest send.
		if (l != null)
			l.handleUssdResponse (ussdCode, text, extras);
	}

	/** The network wants a reply to text. */
	public void notifyFailure (String ussdCode, String text, Integer id)
	{
		EntryChangeListener l = listenerOf (id);
		if (l != null)
			l.showUssdRequestDialog (ussdCode, text, extras);
	}

	public void notifyResponse (int code, Integer id)
	{
		EntryChangeListener l = listenerOf (id);
		// The listener gets the stored request text in place of a USSD code.
		if (l != null)
			l.onUssdError (request, code);
	}

	public void notifySms (String address, String body, Integer id, MultipartSms sms)
	{
		EntryChangeListener l = listenerOf (id);
		if (l == null || !l.onSmsReceived (address, body, request, extras, sms))
			// Nobody took it: back to the inbox
			for (SmsWrapper part : sms.parts)
				PhoneDaemonHelper.InstantiateSms.deliver (PhoneDaemonSmsBundle.fromBundle (part.toBundle ()), part.slot);
	}

	private synchronized EntryChangeListener listenerOf (Integer id)
	{
		return id == requestId ? listener : null;
	}

	private static Intent command (String action, int id)
	{
		return Intents.create (DaemonService.class).setAction (action).putExtra ("DaemonService.EXTRA_REQUEST_ID", id);
	}
}
