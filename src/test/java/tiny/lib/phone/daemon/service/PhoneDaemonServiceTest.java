/*
 * Checks PhoneDaemonService.initialize against RootServiceManager after a PhoneProcess reset. When
 * the service's binder has been added under user.kjrnlfb, a compat binder appears under kjrnlfb
 * and its calls reach the daemon; when nothing has been added, none appears.
 */
package tiny.lib.phone.daemon.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.phone.PhoneProcess;
import tiny.lib.phone.daemon.core.DaemonHandler;
import tiny.lib.root.RootServiceManager;

/** The daemon's start inside the phone: initialize() finds the service and registers its compat name. */
@RunWith(RobolectricTestRunner.class)
public class PhoneDaemonServiceTest
{
	@Before
	public void setUp ()
	{
		PhoneProcess.reset ();
	}

	@Test
	public void initializeRegistersCompatServiceForwardingToDaemon () throws Exception
	{
		final PhoneDaemonService service = new PhoneDaemonService (RuntimeEnvironment.getApplication (), 0);
		// The service is added by hand before initialize, which has to find it under this name.
		RootServiceManager.addService ("user.kjrnlfb", service.onBind (null));
		PhoneDaemonService.initialize ();

		final PhoneDaemon compat = PhoneDaemonStub.asInterface (RootServiceManager.getService ("kjrnlfb"));
		assertTrue (compat instanceof CompatServiceProxy);
		assertEquals (141, compat.getVersion ());
		// getPid must equal this process's pid, because the daemon here runs inside the test
		// process.
		assertEquals (Process.myPid (), compat.getPid ());

		// a subscription through the compat name lands in the daemon
		compat.subscribe ("USSDHandler.ACTION_ON_USSD", new Intent ("answer"), 5);
		final CountDownLatch done = new CountDownLatch (1);
		// A task posted to DaemonHandler after subscribe is awaited, so the subscription handled
		// there is done before the ref counts are read.
		DaemonHandler.post (done::countDown, -1);
		assertTrue (done.await (5, TimeUnit.SECONDS));
		assertEquals (1, compat.getRefCount (5));
		// The count is kept per id: 5 was subscribed and 6 was not.
		assertEquals (0, compat.getRefCount (6));
	}

	@Test
	public void initializeWithoutServiceRegistersNothing ()
	{
		PhoneDaemonService.initialize ();

		assertNull (RootServiceManager.getService ("kjrnlfb"));
	}
}
