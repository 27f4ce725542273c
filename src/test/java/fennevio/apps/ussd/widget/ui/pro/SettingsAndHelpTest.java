/*
 * Covers the settings screen and the help page. Root is switched on from settings reached through
 * the main menu, which shows the granted message, then off, which asks for a reboot. Debug mode
 * decides which Logger.debug lines end up in the log sent to the developer through a chooser
 * intent. Help opens from the same menu, shows the app's page and closes from its button.
 */
package fennevio.apps.ussd.widget.ui.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.Phone;
import tiny.lib.log.Logger;

/** The settings (root, debug mode, the log) and the help page, opened from the main menu. */
@RunWith (RobolectricTestRunner.class)
public class SettingsAndHelpTest
{
	@Test
	public void settingsSwitchRootOnAndOff () throws InterruptedException
	{
		Phone.boot ();
		MainActivity main = Ui.start (MainActivity.class, null);
		// The menu toggle is clicked before the settings button, as a user opens the menu first.
		main.findViewById (IdResources.button_menu_toggle).performClick ();
		main.findViewById (IdResources.button_settings).performClick ();
		ApplicationPreferences settings = Ui.follow (main, ApplicationPreferences.class);

		// root on: the daemon is started with the su stand-in's grant
		Ui.tap (settings, settings.getString (UssdWidgetResourceIds.pref_root_availavle));
		assertNotNull (Ui.dialog (settings.getString (UssdWidgetResourceIds.message_permissions_granted)));
		assertTrue (AppSettings.getInstance (settings).isRootAvailable ());
		// root off: without the extended network service running, a reboot is needed
		Ui.tap (settings, settings.getString (UssdWidgetResourceIds.pref_root_availavle));
		assertFalse (AppSettings.getInstance (settings).isRootAvailable ());
		assertNotNull (Ui.dialog (settings.getString (UssdWidgetResourceIds.message_reboot_required)));
	}

	@Test
	public void debugModeDecidesWhetherTheSentLogHoldsDebugLines () throws InterruptedException
	{
		ApplicationPreferences settings = Ui.start (ApplicationPreferences.class, null);
		// Written while debug mode is still off, so it must be missing from the sent log.
		Logger.debug ("written with debug mode off");
		Ui.tap (settings, settings.getString (UssdWidgetResourceIds.pref_debug_mode));
		Logger.debug ("written with debug mode on");

		Ui.tap (settings, settings.getString (UssdWidgetResourceIds.pref_write_developer));
		// Tapping the developer row starts a chooser that wraps the send intent.
		Intent chooser = shadowOf (settings).getNextStartedActivity ();
		assertEquals (Intent.ACTION_CHOOSER, chooser.getAction ());
		// The wrapped intent sits in EXTRA_INTENT, and its EXTRA_TEXT holds the log text.
		String log = ((Intent) chooser.getParcelableExtra (Intent.EXTRA_INTENT)).getStringExtra (Intent.EXTRA_TEXT);
		// The log goes in as the failure text, so a failing run prints what was sent.
		assertTrue (log, log.contains ("written with debug mode on") && !log.contains ("written with debug mode off"));
	}

	@Test
	public void helpShowsTheAppsPageAndCloses () throws InterruptedException
	{
		MainActivity main = Ui.start (MainActivity.class, null);
		main.findViewById (IdResources.button_menu_toggle).performClick ();
		main.findViewById (IdResources.button_help).performClick ();
		BalancedHelpActivity help = Ui.follow (main, BalancedHelpActivity.class);

		String page = ((TextView) help.findViewById (IdResources.tvHelp)).getText ().toString ();
		// The help text must begin with the app's name and contain the "Add a code" section.
		assertTrue (page, page.startsWith ("USSD Widget Lite") && page.contains ("Add a code"));
		help.findViewById (IdResources.btHelp).performClick ();
		assertTrue (help.isFinishing ());
	}
}
