package tiny.lib.phone.daemon.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.phone.PhoneProcess;
import standin.root.Su;
import tiny.lib.phone.daemon.data.PhoneDaemonSmsBundle;
import tiny.lib.phone.sms.SmsWrapper;

/**
 * The app's side of the daemon, as DaemonService uses it: requests go out as commands, answers come
 * back as the intents registered for the daemon's events.
 */
@RunWith(RobolectricTestRunner.class)
public class DaemonConnectionTest
{
	private Application app;

	@Before
	public void setUp ()
	{
		app = RuntimeEnvironment.getApplication ();
		PhoneProcess.reset ();
		// the application's own start (UpdaterMonitor) is not looked at here
		shadowOf (app).clearStartedServices ();
	}

	@Test
	public void ussdRequestComesBackAsRegisteredAnswerIntent ()
	{
		DaemonServiceClient.instance.registerAction ("USSDHandler.ACTION_ON_USSD", daemonServiceIntent ("DaemonService.ACTION_USSD_RESPONSE"));
		sendUssd ("*100#", 7);

		final Intent answer = nextStartedService ();
		assertEquals ("DaemonService.ACTION_USSD_RESPONSE", answer.getAction ());
		assertEquals (7, answer.getIntExtra ("request_id", -1));
		assertEquals ("*100#", answer.getStringExtra ("request_number"));
		assertEquals ("0", answer.getStringExtra ("ussd_type"));
		assertEquals ("Balance 150.00 r.", answer.getStringExtra ("ussd_text"));
	}

	@Test
	public void menuPromptIsAnsweredAndFinalTextComesBack ()
	{
		DaemonServiceClient.instance.registerAction ("USSDHandler.ACTION_ON_USSD", daemonServiceIntent ("DaemonService.ACTION_USSD_RESPONSE"));
		sendUssd ("*111#", 1);
		Intent answer = nextStartedService ();
		assertEquals ("1", answer.getStringExtra ("ussd_type"));
		assertTrue (answer.getStringExtra ("ussd_text").contains ("3 Buy minutes"));

		sendUssd ("3", 1);
		assertEquals ("1", nextStartedService ().getStringExtra ("ussd_type"));
		sendUssd ("30", 1);
		answer = nextStartedService ();
		assertEquals ("0", answer.getStringExtra ("ussd_type"));
		assertEquals ("Done: +30 min. Balance 120.00 r.", answer.getStringExtra ("ussd_text"));

		// the purchase stays on the account
		sendUssd ("*100#", 2);
		assertEquals ("Balance 120.00 r.", nextStartedService ().getStringExtra ("ussd_text"));
	}

	@Test
	public void smsAnswerReachesSmsEventIntentAndGoesBackToInbox ()
	{
		DaemonConnection.instance.setEventIntent ("BaseCallHandler.ACTION_SMS_EVENT", daemonServiceIntent ("DaemonService.ACTION_NEW_SMS").putExtra ("extra_tag", 9));
		sendUssd ("*105#", 9);

		final Intent event = nextStartedService ();
		assertEquals ("DaemonService.ACTION_NEW_SMS", event.getAction ());
		assertEquals (9, event.getIntExtra ("extra_tag", -1));
		final SmsWrapper sms = SmsWrapper.create (!event.getBooleanExtra ("outgoing", false), event.getBooleanExtra ("ISCDMA", true),
			event.getBooleanExtra ("ISREPORT", true), event.getIntExtra ("e_slot_number", -1), event.getStringExtra ("DATA"));
		assertEquals ("0500", sms.getAddress ());
		assertEquals ("Balance 150.00 r., 200 min left.", sms.getBody ());

		// an SMS the app does not use is handed back to the phone's inbox
		PhoneDaemonHelper.InstantiateSms.deliver (PhoneDaemonSmsBundle.fromBundle (sms.toBundle ()), sms.slot);
		await (() -> PhoneProcess.inbox.size () == 1);
		assertEquals (sms.data, PhoneProcess.inbox.get (0));
	}

	@Test
	public void refusedRootGrantsNothing ()
	{
		Su.refuse = true;
		assertEquals (0, DaemonConnection.instance.requestRoot ());
		assertEquals (0, DaemonConnection.instance.grantPermissions ());

		Su.refuse = false;
		assertEquals (1, DaemonConnection.instance.requestRoot ());
		assertEquals (141, DaemonConnection.instance.grantPermissions ());
	}

	private Intent daemonServiceIntent (String action)
	{
		return new Intent (action).setClassName (app, "fennevio.apps.ussd.widget.svc.DaemonService");
	}

	private static void sendUssd (String ussd, int requestId)
	{
		DaemonConnection.instance.sendCommand (new Intent ("USSDHandler.ACTION_SEND_USSD").putExtra ("ussd", ussd)
			.putExtra ("terminate_current", false).putExtra ("request_id", requestId).putExtra ("request_number", ussd), 0);
	}

	/** Waits, as long as the network may take, until the condition holds. */
	private static void await (BooleanSupplier condition)
	{
		try
		{
			for (int i = 0; i < 100 && !condition.getAsBoolean (); i++)
				Thread.sleep (50);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError (e);
		}
		assertTrue (condition.getAsBoolean ());
	}

	private Intent nextStartedService ()
	{
		await (() -> shadowOf (app).peekNextStartedService () != null);
		return shadowOf (app).getNextStartedService ();
	}
}
