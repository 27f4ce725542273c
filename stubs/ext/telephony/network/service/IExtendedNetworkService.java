// Stand-in for the hidden platform interface through which a patched phone app hands USSD (MMI)
// texts to an app's extended network service. Only the in-process binder is kept: no proxy for
// calls from another process.
package ext.telephony.network.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IExtendedNetworkService extends IInterface
{
	void setMmiString (String number) throws RemoteException;

	CharSequence getMmiRunningText () throws RemoteException;

	/** Returns the text the phone should show, or null to show nothing. */
	CharSequence getUserMessage (CharSequence text) throws RemoteException;

	void clearMmiString () throws RemoteException;

	abstract class Stub extends Binder implements IExtendedNetworkService
	{
		static final String DESCRIPTOR = "ext.telephony.network.service.IExtendedNetworkService";

		public Stub ()
		{
			attachInterface (this, DESCRIPTOR);
		}

		public static IExtendedNetworkService asInterface (IBinder binder)
		{
			// A binder from another process gives null here, unlike AIDL-generated stubs, which
			// wrap it in a proxy.
			return binder == null ? null : (IExtendedNetworkService) binder.queryLocalInterface (DESCRIPTOR);
		}

		@Override
		public IBinder asBinder ()
		{
			return this;
		}
	}
}
