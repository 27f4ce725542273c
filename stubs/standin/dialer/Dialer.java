// Stand-in for the phone's dialer with the patch that gives USSD texts to an app's extended network
// service: a tel: call of a USSD code goes to the stand-in network (PhoneNetwork), and the
// network's answer is handed, through IExtendedNetworkService, to the app's service bound by ACTION.
package standin.dialer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import ext.telephony.network.service.IExtendedNetworkService;
import standin.phone.PhoneNetwork;

public final class Dialer
{
	public static final String ACTION = "ext.telephony.network.service.IExtendedNetworkService";

	private Dialer ()
	{
	}

	/** Places the call (ACTION_CALL, tel:code) that the app started. */
	public static void call (final Context context, Intent call)
	{
		final String code = call.getData ().getSchemeSpecificPart ();
		final PhoneNetwork.Reply reply = PhoneNetwork.get ().request (code);
		context.bindService (new Intent (ACTION).setPackage (context.getPackageName ()), new ServiceConnection ()
		{
			@Override
			public void onServiceConnected (ComponentName name, IBinder binder)
			{
				IExtendedNetworkService service = IExtendedNetworkService.Stub.asInterface (binder);
				try
				{
					service.setMmiString (code);
					// The text the service returns is dropped, so nothing is shown, although the
					// interface's contract is that the phone shows it.
					service.getUserMessage (reply.text);
					service.clearMmiString ();
				}
				catch (RemoteException e)
				{
					throw new IllegalStateException (e);
				}
				context.unbindService (this);
			}

			@Override
			public void onServiceDisconnected (ComponentName name)
			{
			}
		}, Context.BIND_AUTO_CREATE);
	}
}
