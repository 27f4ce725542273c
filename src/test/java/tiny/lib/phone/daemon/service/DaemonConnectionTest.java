/*
 * Drives DaemonConnection and DaemonServiceClient directly after a PhoneProcess reset. A USSD
 * request goes out as a command, and the test waits for the daemon's answer to arrive as a
 * started-service intent that carries the request's id and number. Root requests are checked with
 * Su first refusing and then allowing.
 */
package tiny.lib.phone.daemon.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.phone.PhoneProcess;
import standin.root.Su;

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
	public void ussdRequestComesBackAsRegisteredAnswerIntent () throws InterruptedException
	{
		// The registered intent is the form the answer arrives in, so its action and class are
		// what the test later finds.
		DaemonServiceClient.instance.registerAction ("USSDHandler.ACTION_ON_USSD",
			new Intent ("DaemonService.ACTION_USSD_RESPONSE").setClassName (app, "fennevio.apps.ussd.widget.svc.DaemonService"));
		DaemonConnection.instance.sendCommand (new Intent ("USSDHandler.ACTION_SEND_USSD").putExtra ("ussd", "*100#")
			.putExtra ("terminate_current", false).putExtra ("request_id", 7).putExtra ("request_number", "*100#"), 0);

		// the answer comes as long as the network may take
		for (int i = 0; i < 100 && shadowOf (app).peekNextStartedService () == null; i++)
			Thread.sleep (50);
		final Intent answer = shadowOf (app).getNextStartedService ();
		assertEquals ("DaemonService.ACTION_USSD_RESPONSE", answer.getAction ());
		// request_id 7 and request_number return from the request's extras, which lets an answer
		// be matched to its request.
		assertEquals (7, answer.getIntExtra ("request_id", -1));
		assertEquals ("*100#", answer.getStringExtra ("request_number"));
		assertEquals ("0", answer.getStringExtra ("ussd_type"));
		assertEquals ("Balance 150.00 r.", answer.getStringExtra ("ussd_text"));
	}

	@Test
	public void refusedRootGrantsNothing ()
	{
		Su.refuse = true;
		assertEquals (0, DaemonConnection.instance.requestRoot ());
		assertEquals (0, DaemonConnection.instance.grantPermissions ());

		// Su.refuse is static state, so it is switched back within this test before the next
		// checks.
		Su.refuse = false;
		assertEquals (1, DaemonConnection.instance.requestRoot ());
		assertEquals (141, DaemonConnection.instance.grantPermissions ());
	}
}
