/*
 * Negative-button handler for the upgrade prompt that only finishes the owning activity, so
 * closing the dialog also leaves the screen.
 */
package ussd.widget.lite.ui.lite;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener
{
	final LiteUpdateIntervalPreferenceActivity activity;

	CloseClickListener (LiteUpdateIntervalPreferenceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which)
	{
		this.activity.finish ();
	}
}
