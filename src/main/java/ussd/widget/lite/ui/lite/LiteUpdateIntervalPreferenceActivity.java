/*
 * Update-interval screen for the lite build: after the inherited setup it covers the screen with
 * an upgrade prompt.
 */
package ussd.widget.lite.ui.lite;

import android.app.AlertDialog;
import android.os.Bundle;

import fennevio.apps.ussd.widget.lite.R;
import fennevio.apps.ussd.widget.ui.pro.UpdateIntervalPreferenceActivity;

public class LiteUpdateIntervalPreferenceActivity extends UpdateIntervalPreferenceActivity
{
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);

		// Not cancelable, so the back key cannot dismiss it; each button ends by finishing this
		// activity.
		new AlertDialog.Builder (this).setTitle (R.string.app_name)
		        .setMessage (R.string.message_lite_version)
		        .setPositiveButton (R.string.button_buy_pro, new BuyProClickListener (this))
		        .setNegativeButton (R.string.button_close, new CloseClickListener (this)).setCancelable (false)
		        .create ()
		        .show ();
	}
}
