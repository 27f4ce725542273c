/*
 * Static helpers the screen tests share to act like a user under Robolectric. start, press, tap
 * and follow each act, then call settle, so that posted messages and new dialogs exist before a
 * test looks for them. dialog finds a showing AlertDialog by text in ShadowDialog's list, find
 * walks a view tree depth first, and edit and dialogOf reach the parts of dialogs that tests type
 * into. follow checks which activity a screen started and opens it with that same intent, so
 * extras pass through.
 */
package fennevio.apps.ussd.widget.ui.pro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the screens: taps, dialog buttons, preference rows; and waits for them. */
final class Ui
{
	/** Runs the main thread's messages while background work posts more. */
	static void settle () throws InterruptedException
	{
		// Ten rounds of a 20 ms sleep and an idle of the main looper give about 200 ms for
		// background threads to post work that idle then runs; anything slower needs
		// Phone.runUntil instead.
		for (int i = 0; i < 10; i++)
		{
			Thread.sleep (20);
			shadowOf (Looper.getMainLooper ()).idle ();
		}
	}

	static <T extends Activity> T start (Class<T> type, Intent intent) throws InterruptedException
	{
		T activity = Robolectric.buildActivity (type, intent).setup ().get ();
		settle ();
		return activity;
	}

	/** The shown dialog, newest first, whose title or message holds text. */
	static AlertDialog dialog (String text)
	{
		// Walks from the end of the list, so the newest matching dialog wins over older ones still
		// listed.
		for (int i = ShadowDialog.getShownDialogs ().size () - 1; i >= 0; i--)
		{
			Dialog dialog = ShadowDialog.getShownDialogs ().get (i);
			// Dialogs stay in the shown list after being dismissed; isShowing leaves those out.
			if (dialog instanceof AlertDialog && dialog.isShowing ())
			{
				CharSequence title = shadowOf ((AlertDialog) dialog).getTitle ();
				CharSequence message = shadowOf ((AlertDialog) dialog).getMessage ();
				// Matches a substring of either the title or the message; if nothing matches, the
				// method returns null.
				if ((title != null && title.toString ().contains (text)) || (message != null && message.toString ().contains (text)))
					return (AlertDialog) dialog;
			}
		}
		return null;
	}

	static void press (AlertDialog dialog, int button) throws InterruptedException
	{
		// A missing dialog fails here as an assertion rather than as a NullPointerException on
		// getButton.
		assertNotNull (dialog);
		dialog.getButton (button).performClick ();
		settle ();
	}

	/** Taps the row of the preference whose key or title is name. */
	static Preference tap (PreferenceActivity activity, String name) throws InterruptedException
	{
		ListView list = activity.getListView ();
		ListAdapter adapter = list.getAdapter ();
		for (int i = 0; i < adapter.getCount (); i++)
		{
			Preference preference = (Preference) adapter.getItem (i);
			// String.valueOf turns a null title into "null", so a row without a title can only
			// match on its key.
			if (name.equals (preference.getKey ()) || name.equals (String.valueOf (preference.getTitle ())))
			{
				// The position is also passed as the row id; the click goes through the list so
				// the preference handles it as a tap.
				list.performItemClick (adapter.getView (i, null, list), i, i);
				settle ();
				return preference;
			}
		}
		throw new AssertionError ("no row " + name);
	}

	/** The first view under root that is a T showing text (any, if text is null). */
	static <T extends View> T find (View root, Class<T> type, String text)
	{
		// root is checked before its children, depth first; the TextView cast only runs when text
		// is given, so T must then be a TextView type.
		if (type.isInstance (root) && (text == null || ((TextView) root).getText ().toString ().equals (text)))
			return type.cast (root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount (); i++)
		{
			T found = find (((ViewGroup) root).getChildAt (i), type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The text field of a dialog. */
	static EditText edit (Dialog dialog)
	{
		// The first EditText under the dialog's decor view is the one the user types into.
		return find (dialog.getWindow ().getDecorView (), EditText.class, null);
	}

	/** The dialog that tapping a dialog preference opened. */
	static AlertDialog dialogOf (Preference preference)
	{
		return (AlertDialog) ((DialogPreference) preference).getDialog ();
	}

	/** The activity the screen started last, opened. */
	static <T extends Activity> T follow (Activity from, Class<T> expected) throws InterruptedException
	{
		Intent intent = shadowOf (from).getNextStartedActivity ();
		assertNotNull (intent);
		// Written out in full because only assertNotNull is statically imported.
		org.junit.Assert.assertEquals (expected.getName (), intent.getComponent ().getClassName ());
		return start (expected, intent);
	}
}
