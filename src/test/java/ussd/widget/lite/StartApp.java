/*
 * Resolves the launcher activity with a MAIN/LAUNCHER intent limited to the app's own package, and
 * starts it through Robolectric with that same intent. It then lets the main looper run for about
 * a second and prints the visible text of the activity's window and of every dialog still showing.
 * print walks the view tree depth-first, adding indentation only inside list rows. The class can
 * run through JUnitCore from main, as well as by the test runner.
 */
package ussd.widget.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android would on a fresh install: the manifest's launcher
 * activity, then prints what the screen shows (its texts, list rows and open dialogs).
 * Not a test (surefire skips the name); run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith (RobolectricTestRunner.class)
public class StartApp
{
	public static void main (String[] args)
	{
		// The exit code is 0 only when the run succeeded, so a script can check it.
		System.exit (JUnitCore.runClasses (StartApp.class).wasSuccessful () ? 0 : 1);
	}

	@Test
	public void start () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		Intent launch = new Intent (Intent.ACTION_MAIN).addCategory (Intent.CATEGORY_LAUNCHER).setPackage (context.getPackageName ());
		// If the manifest declares no launcher activity, launcher is null and the next line
		// throws, which fails the run.
		ResolveInfo launcher = context.getPackageManager ().resolveActivity (launch, 0);
		launch.setClassName (context, launcher.activityInfo.name);
		@SuppressWarnings ("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName (launcher.activityInfo.name);
		Activity activity = Robolectric.buildActivity (type, launch).setup ().get ();
		// Sleeping between the idles gives about one second of real time. Work that other threads
		// post to the main looper in that time, such as loaded data or a dialog, is run before the
		// screen is printed.
		for (int i = 0; i < 20; i++)
		{
			Thread.sleep (50);
			shadowOf (Looper.getMainLooper ()).idle ();
		}

		System.out.println ("== " + launcher.activityInfo.name + " (" + activity.getTitle () + ")");
		print (activity.getWindow ().getDecorView (), "");
		for (Dialog dialog : ShadowDialog.getShownDialogs ())
		{
			// The list of shown dialogs also keeps dialogs that were later dismissed, so only
			// those still showing are printed.
			if (dialog.isShowing ())
			{
				System.out.println ("== dialog");
				print (dialog.getWindow ().getDecorView (), "");
			}
		}
	}

	private static void print (View view, String indent)
	{
		// GONE and INVISIBLE views are skipped together with their whole subtree.
		if (view.getVisibility () != View.VISIBLE)
		{
			return;
		}
		// ListView is tested before ViewGroup because it is also a ViewGroup.
		if (view instanceof ListView)
		{
			ListView list = (ListView) view;
			for (int i = 0; list.getAdapter () != null && i < list.getAdapter ().getCount (); i++)
			{
				System.out.println (indent + "row " + i + ":");
				// Each row is built from the adapter with a null convertView, so every row prints,
				// including rows that are not laid out on screen.
				print (list.getAdapter ().getView (i, null, list), indent + "  ");
			}
		}
		else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount (); i++)
			{
				print (((ViewGroup) view).getChildAt (i), indent);
			}
		}
		else if (view instanceof TextView && ((TextView) view).getText ().length () > 0)
		{
			// Clickable texts are printed in brackets, and empty texts never reach this branch.
			System.out.println (indent + (view.isClickable () ? "[" + ((TextView) view).getText () + "]" : ((TextView) view).getText ()));
		}
	}
}
