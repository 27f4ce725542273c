/*
 * Asks the phone daemon to grant permissions, then reports the outcome to the user and records it
 * in app settings. doWork stores the outcome in granted[0] and onFinish reads it, so doWork must
 * run first. A nonzero return from grantPermissions counts as granted; zero counts as failed.
 * Either way one alert dialog with a single close button is shown.
 */
package fennevio.apps.ussd.widget.ui.pro;

import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.util.AppSettings;
import tiny.lib.misc.app.DialogUtils;
import tiny.lib.misc.app.ProgressTask;
import tiny.lib.misc.app.ThreadOwner;
import tiny.lib.misc.app.AppContext;
import tiny.lib.phone.daemon.service.DaemonConnection;

final class PermissionResultTask extends ProgressTask 
{
	final ApplicationPreferences preferences;
	/**
	 * A one-element array, so the result written in doWork is visible in onFinish and to anyone
	 * holding the same array.
	 */
	final boolean[] granted;

	PermissionResultTask (ApplicationPreferences preferences, boolean[] granted) 
	{
		this.preferences = preferences;
		this.granted = granted;
	}


	// =============================================================================
	// CALLBACKS
	// =============================================================================
	
	@Override
	public final void doWork()
	{		
		granted[0] = DaemonConnection.instance.grantPermissions() != 0;
	}

	
	// =============================================================================
	// STATES/HANDLERS
	// =============================================================================	
	@Override
	public final void onFinish ( ThreadOwner handlersOwner )
	{
		// The base class's finish handling runs before the dialog is built.
		super.onFinish ( handlersOwner );
		
		if ( granted[0] )
		{
			DialogUtils.createAlertDialog( UssdWidgetResourceIds.app_name, UssdWidgetResourceIds.message_permissions_granted, new int[] { UssdWidgetResourceIds.close } ).show ();				
		}
		else
		{				
			DialogUtils.createAlertDialog( UssdWidgetResourceIds.app_name, UssdWidgetResourceIds.message_permissions_failed, new int[] { UssdWidgetResourceIds.close } ).show ();				
		}
		
		// Stored in both outcomes, so a failed attempt sets root availability to false.
		AppSettings.getInstance ( AppContext.context ).setRootAvailable ( granted[0] );					
	}	
}
