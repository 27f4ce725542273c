/*
 * Stores an entry, opens UpdateIntervalPreferenceActivity for its id and sets two triggers. The
 * hours slider's dialog holds a typed 30 to its 24-hour limit and saves 24 into the entry. The
 * screen-locked row stores 1 in update_on_screen_off. Pausing the screen must then start
 * UpdaterMonitor with the "UpdateMonitor.UPDATE_ENTRIES" action, so the monitor reads the new
 * triggers.
 */
package fennevio.apps.ussd.widget.ui.pro;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.svc.UpdaterMonitor;
import tiny.lib.ui.ViewIds;

/** The update triggers of a code, saved to it, and the monitor told when the screen goes. */
@RunWith (RobolectricTestRunner.class)
public class UpdateIntervalPreferenceActivityTest
{
	@Test
	public void triggersAreSavedToTheCodeAndTheMonitorRereadsThem () throws InterruptedException
	{
		EntryRecord entry = AppDatabase.getInstance ().entries.create ();
		entry.data.number = "*100#";
		entry.data.save ();
		// A controller is kept so the test can pause the screen at the end.
		ActivityController<UpdateIntervalPreferenceActivity> controller = Robolectric.buildActivity (UpdateIntervalPreferenceActivity.class,
				new Intent ().putExtra ("entry_id", entry.data._id)).setup ();
		UpdateIntervalPreferenceActivity activity = controller.get ();
		Ui.settle ();

		// 30 typed into the hours slider is held to its 24 hours
		AlertDialog slider = Ui.dialogOf (Ui.tap (activity, activity.getString (UssdWidgetResourceIds.pref_ussd_update_interval)));
		EditText hours = (EditText) slider.findViewById (ViewIds.library_edit_value);
		hours.setText ("30");
		// The key-up event makes the slider read the typed text; the value above its range is then
		// held at 24.
		hours.dispatchKeyEvent (new KeyEvent (KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
		Ui.press (slider, BUTTON_POSITIVE);
		assertEquals (24, entry.data.update_interval);

		Ui.tap (activity, activity.getString (UssdWidgetResourceIds.pref_ussd_update_locked));
		// Tapping the check box row saves 1 into the entry.
		assertEquals (1, entry.data.update_on_screen_off);

		while (shadowOf (RuntimeEnvironment.getApplication ()).getNextStartedService () != null);
		// The loop above drains every service start made so far, so the next start read after
		// pausing is the one the pause caused.
		controller.pause ();
		Intent monitor = shadowOf (RuntimeEnvironment.getApplication ()).getNextStartedService ();
		assertEquals (UpdaterMonitor.class.getName (), monitor.getComponent ().getClassName ());
		assertEquals ("UpdateMonitor.UPDATE_ENTRIES", monitor.getAction ());
	}
}
