/*
 * Holds the current screen in static fields and builds alert dialogs against it. The base
 * activities set those fields on create and on resume, so the last screen to register wins. A
 * dialog is built for whichever base activity was most recently created or resumed.
 */
package fennevio.apps.ussd.widget.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import tiny.lib.misc.app.DialogUtils;

/**
 * Message dialogs for the activity the screens hand over when they are created or resumed.
 */
public final class BaseDialogs
{
	/** The activity dialogs are built for. */
	public static Activity activity;

	/** The same activity, as the context for dialogs built outside this class. */
	public static Context context;

	private BaseDialogs ()
	{
	}

	/**
	 * Hands the activity to this class and to DialogUtils.
	 */
	static void setActivity (Activity screen)
	{
		// DialogUtils gets the same screen, so dialogs from either class attach to one activity.
		DialogUtils.setActivity (screen);
		activity = screen;
		context = screen;
	}

	/**
	 * A message dialog; the button ids map in order to the positive, negative and neutral buttons.
	 *
	 * @param titleId title, or 0 for none
	 * @param messageId message, or 0 for none
	 * @param listener receives the button clicks, may be null
	 */
	public static AlertDialog createDialog (int titleId, int messageId, boolean cancelable, DialogInterface.OnClickListener listener, int... buttonIds)
	{
		// activity must already have been set by a base screen; before any such screen is created
		// it is null.
		AlertDialog.Builder builder = new AlertDialog.Builder (activity).setCancelable (cancelable);

		if (titleId != 0)
		{
			builder.setTitle (titleId);
		}
		if (messageId != 0)
		{
			builder.setMessage (messageId);
		}
		// Example: buttonIds {ok, cancel} gives a positive ok button and a negative cancel button
		// with no neutral one. An empty array gives a dialog with no buttons.
		if (buttonIds.length > 0)
		{
			builder.setPositiveButton (buttonIds[0], listener);
		}
		if (buttonIds.length > 1)
		{
			builder.setNegativeButton (buttonIds[1], listener);
		}
		if (buttonIds.length > 2)
		{
			builder.setNeutralButton (buttonIds[2], listener);
		}
		return builder.create ();
	}

	/**
	 * A cancelable message dialog without a title.
	 */
	public static AlertDialog createDialog (int messageId, DialogInterface.OnClickListener listener, int... buttonIds)
	{
		return createDialog (0, messageId, true, listener, buttonIds);
	}
}
