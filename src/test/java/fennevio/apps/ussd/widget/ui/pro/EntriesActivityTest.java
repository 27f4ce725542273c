/*
 * Drives EntriesActivity under Robolectric the way a user would. setUp boots Phone, turns root on
 * in AppSettings, builds and resumes the screen, and lets posted work settle. Each test then taps
 * the add button, types a code and answers the dialogs that the phone's replies bring up, finding
 * them by text through Ui. The first test checks what the saved EntryRecord keeps, that the editor
 * opens for its id, and that context item 2 deletes it. The other two check how an SMS answer is
 * stored, depending on whether the screen stayed in front while it came.
 */
package fennevio.apps.ussd.widget.ui.pro;

import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ContextMenu;
import android.widget.AdapterView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.Phone;
import standin.phone.PhoneProcess;

/** Adding a USSD code as the user does, with the stand-in network answering; listing and deleting. */
@RunWith (RobolectricTestRunner.class)
public class EntriesActivityTest
{
	// Kept beside the activity so a test can run the same screen through pause, stop and resume.
	private ActivityController<EntriesActivity> screen;
	private EntriesActivity activity;

	@Before
	public void setUp () throws InterruptedException
	{
		// Phone is booted and root set on before the activity is built, so the screen starts with
		// both in place.
		Phone.boot ();
		AppSettings.getInstance (Phone.app).setRootAvailable (true);
		screen = Robolectric.buildActivity (EntriesActivity.class).setup ();
		activity = screen.get ();
		Ui.settle ();
	}

	// Opens the add dialog, types the code and presses OK; press settles the main looper, but the
	// network's replies come later and are waited for with await.
	private void add (String code) throws InterruptedException
	{
		activity.findViewById (IdResources.button_add_code).performClick ();
		AlertDialog dialog = Ui.dialog (activity.getString (UssdWidgetResourceIds.title_add_ussd_code));
		Ui.edit (dialog).setText (code);
		Ui.press (dialog, BUTTON_POSITIVE);
	}

	// Polls through Phone.runUntil until Ui.dialog stops returning null for this text, then looks
	// the dialog up once more to return it.
	private AlertDialog await (String text) throws InterruptedException
	{
		Phone.runUntil (() -> Ui.dialog (text) != null);
		return Ui.dialog (text);
	}

	@Test
	public void codeWithAPromptIsAnsweredSavedListedAndDeleted () throws InterruptedException
	{
		add ("*111#");
		AlertDialog prompt = await ("1 Balance");
		// The prompt's menu is answered with "1", which the saved entry must keep as an extra
		// input (checked below as a one-item list).
		Ui.edit (prompt).setText ("1");
		Ui.press (prompt, BUTTON_POSITIVE);
		Ui.press (await ("Balance 150.00 r."), BUTTON_POSITIVE);

		// Only one code has been added in this test, so it is read back at index 0.
		EntryRecord entry = AppDatabase.getInstance ().entries.getAll (null).get (0);
		assertEquals ("*111#", entry.data.number);
		assertEquals (Arrays.asList ("1"), entry.getExtraInputs ());
		// Saving the code starts EntryPreferenceActivity and passes the new row's _id as
		// "entry_id"; a missing extra would read as 0 and fail the comparison.
		Intent editor = shadowOf (activity).getNextStartedActivity ();
		assertEquals (EntryPreferenceActivity.class.getName (), editor.getComponent ().getClassName ());
		assertEquals (entry.data._id, editor.getIntExtra ("entry_id", 0));
		assertEquals (1, activity.getListView ().getAdapter ().getCount ());

		// Menu item 2 on list position 0 deletes the first row; the anonymous RoboMenuItem
		// supplies the AdapterContextMenuInfo that a long press would.
		activity.onContextItemSelected (new RoboMenuItem (2)
		{
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo ()
			{
				return new AdapterView.AdapterContextMenuInfo (null, 0, 0);
			}
		});
		// The delete must empty both the list adapter and the entries table.
		assertEquals (0, activity.getListView ().getAdapter ().getCount ());
		assertTrue (AppDatabase.getInstance ().entries.getAll (null).isEmpty ());
	}

	@Test
	public void smsThatCameBeforeTheWaitIsShownAndKept () throws Exception
	{
		add ("*105#");
		AlertDialog answer = await ("The answer will come by SMS");
		// the SMS comes while the user reads the answer
		PhoneProcess.settle ();
		// Drains the application's started services until none is left, so the SMS has been
		// handled before the user dismisses the answer.
		Phone.runUntil (() -> shadowOf (Phone.app).peekNextStartedService () == null);
		// The neutral button on the SMS answer leads to the "SMS from 0500" dialog, whose OK saves
		// the code.
		Ui.press (answer, BUTTON_NEUTRAL);
		Ui.press (Ui.dialog ("SMS from 0500"), BUTTON_POSITIVE);

		EntryRecord entry = AppDatabase.getInstance ().entries.getAll (null).get (0);
		assertEquals ("*105#", entry.data.number);
		assertTrue (entry.data.uses_sms);
		assertEquals ("0500", entry.data.sms_response_sender);
		// The stored message goes in as the failure text, so a mismatch shows what was saved.
		assertTrue (entry.data.message, entry.data.message.startsWith ("Balance 150.00 r., 200 min left."));
	}

	@Test
	public void smsAnswerTakenAfterTheUserLeftAndCameBackSavesTheCode () throws Exception
	{
		add ("*105#");
		Ui.press (await ("The answer will come by SMS"), BUTTON_NEUTRAL);
		AlertDialog sms = await ("SMS from 0500");
		// leaving the screen hands the SMS back to the phone; its dialog stays
		screen.pause ().stop ().restart ().start ().resume ();
		Ui.press (sms, BUTTON_POSITIVE);

		EntryRecord entry = AppDatabase.getInstance ().entries.getAll (null).get (0);
		assertEquals ("*105#", entry.data.number);
		// Once the SMS was handed back by leaving the screen, the code is still saved, but with
		// uses_sms false.
		assertFalse (entry.data.uses_sms);
	}
}
