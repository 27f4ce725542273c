/*
 * Holds one process-wide settings object bound to the application context, and reads and writes
 * the stored root flag through the default shared preferences. getInstance must run first: the
 * static helpers read the context of that shared instance, and the instance methods need its
 * preferences and resources.
 */
package fennevio.apps.ussd.widget.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import standin.license.LicenseServer;
import tiny.lib.log.Logger;

/**
 * The app's settings, kept in the default shared preferences under the keys the strings name. One
 * stored flag (pref_root_availavle) says whether USSD codes go through root and the phone daemon.
 */
public final class AppSettings
{
	private static AppSettings instance;

	public Context context;
	public SharedPreferences preferences;
	public Resources resources;
	public boolean firstRun;
	/**
	 * Built with this instance as its owner, so the holder always points back to the settings
	 * object that made it.
	 */
	public final ContextHolder contextHolder = new ContextHolder (this);

	public static synchronized AppSettings getInstance (Context context)
	{
		if (instance == null)
			instance = new AppSettings ();
		// Bound again when the application changes (a new one per test)
		Context app = context.getApplicationContext ();
		// Comparing by identity means preferences and resources are re-read only when a different
		// application context arrives. Repeated calls with the same one change nothing.
		if (instance.context != app)
		{
			instance.context = app;
			instance.preferences = PreferenceManager.getDefaultSharedPreferences (app);
			instance.resources = app.getResources ();
		}
		return instance;
	}

	public static boolean isLicensed ()
	{
		return LicenseServer.check (instance.context.getPackageName ()) == LicenseServer.LICENSED;
	}

	public static String getSimSerial ()
	{
		return ((TelephonyManager) instance.context.getSystemService (Context.TELEPHONY_SERVICE)).getSimSerialNumber ();
	}

	public static void setDebugMode (boolean debugMode)
	{
		Logger.debugMode = debugMode;
	}

	public boolean isRootAvailable ()
	{
		return preferences.getBoolean (resources.getString (UssdWidgetResourceIds.pref_root_availavle), false);
	}

	public void setRootAvailable (boolean available)
	{
		// commit() writes synchronously before returning, so a read right after sees the new
		// value.
		preferences.edit ().putBoolean (resources.getString (UssdWidgetResourceIds.pref_root_availavle), available).commit ();
	}
}
