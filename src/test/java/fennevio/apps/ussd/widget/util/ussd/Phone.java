/*
 * Plays a Robolectric phone for the engine tests, and boot must run first. boot resets
 * PhoneProcess and makes a bind through the package's Dialer action return the binder of a freshly
 * created ExtendedNetworkService. entry builds saved test data, and runUntil then pumps started
 * services, ACTION_CALL activities and the main looper until its condition holds.
 */
package fennevio.apps.ussd.widget.util.ussd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryConfig;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.svc.DaemonService;
import fennevio.apps.ussd.widget.svc.ExtendedNetworkService;
import standin.dialer.Dialer;
import standin.phone.PhoneProcess;

/**
 * Plays, for the engine's tests, what Android does between the app's parts: it starts the services
 * the app starts, places its calls with the stand-in dialer and runs the main thread's messages.
 */
public final class Phone
{
	/**
	 * Set by boot and read by the tests; it stays null until boot runs.
	 */
	public static Application app;

	/** A fresh phone; the dialer finds the app's ExtendedNetworkService. */
	public static void boot ()
	{
		app = RuntimeEnvironment.getApplication ();
		PhoneProcess.reset ();
		// The mapping uses the Dialer.ACTION intent restricted to the app's package, so a bind
		// made through that intent gets this service's binder.
		shadowOf (app).setComponentNameAndServiceForBindServiceForIntent (new Intent (Dialer.ACTION).setPackage (app.getPackageName ()),
				new ComponentName (app, ExtendedNetworkService.class), Robolectric.buildService (ExtendedNetworkService.class).create ().get ().onBind (null));
	}

	/** A saved entry for code whose one indicator is the soffset-th number of the answer, logged. */
	public static EntryRecord entry (String code, int soffset)
	{
		EntryRecord entry = AppDatabase.getInstance ().entries.create ();
		entry.data.number = code;
		entry.data.save ();
		IndicatorRecord indicator = entry.createChild ();
		indicator.data.offset = 0;
		indicator.data.save ();
		EntryConfig part = indicator.createChild ();
		// Only type and soffset are set on the part; its other options keep the defaults that
		// RawIndicatorEntry gives.
		part.data.type = RawIndicatorEntry.TYPE_CALCULATED;
		part.data.soffset = soffset;
		part.data.save ();
		return entry;
	}

	/** Runs the app's services and calls, as long as the network may take, until done holds. */
	public static void runUntil (BooleanSupplier done) throws InterruptedException
	{
		// Runs at most 100 rounds of about 50 ms each, roughly five seconds plus the work, before
		// the final assertion fails.
		for (int i = 0; i < 100 && !done.getAsBoolean (); i++)
		{
			Intent intent;
			// Each start builds a new service instance and gives it one start command; started
			// services of other classes are taken off the queue and dropped.
			while ((intent = shadowOf (app).getNextStartedService ()) != null)
				if (intent.getComponent ().getClassName ().equals (DaemonService.class.getName ()))
					Robolectric.buildService (DaemonService.class, intent).create ().startCommand (0, 1);
				else if (intent.getComponent ().getClassName ().equals (ExtendedNetworkService.class.getName ()))
					Robolectric.buildService (ExtendedNetworkService.class, intent).create ().startCommand (0, 1);
			while ((intent = shadowOf (app).getNextStartedActivity ()) != null)
				if (Intent.ACTION_CALL.equals (intent.getAction ()))
					Dialer.call (app, intent);
			// Runs the messages posted to the main thread, then sleeps so that background threads
			// can answer.
			shadowOf (Looper.getMainLooper ()).idle ();
			Thread.sleep (50);
		}
		assertTrue (done.getAsBoolean ());
	}
}
