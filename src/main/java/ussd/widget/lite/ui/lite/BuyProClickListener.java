/*
 * Positive-button handler for the upgrade prompt: it opens the market page for the pro package,
 * then finishes the activity that showed the dialog.
 */
package ussd.widget.lite.ui.lite;

import android.content.DialogInterface;

import tiny.lib.misc.helpers.MarketLauncher;

final class BuyProClickListener implements DialogInterface.OnClickListener
{
	final LiteUpdateIntervalPreferenceActivity activity;

	BuyProClickListener (LiteUpdateIntervalPreferenceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which)
	{
		MarketLauncher.open ("fennevio.apps.ussd.widget.pro");

		this.activity.finish ();
	}
}
