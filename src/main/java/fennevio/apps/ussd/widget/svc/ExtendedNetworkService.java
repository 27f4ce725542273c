/*
 * Dials a USSD code as a phone call and records the outstanding request in static fields shared
 * across the package. finishPendingRequest clears the pending flag. Binding hands out an
 * ExtendedNetworkStub built on this service.
 */
package fennevio.apps.ussd.widget.svc;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import tiny.lib.log.Logger;

public class ExtendedNetworkService extends Service
{
	/**
	 * Static, so the stub and other classes see one value; only the most recent request id is
	 * kept.
	 */
	static int pendingRequestId = 0;
	static boolean callPending = false;
	
	@Override
	public void onCreate() {
	}

	@Override
	public IBinder onBind(Intent intent) {
	    Logger.debug("ExtendedNetworkService.onBind(%s)", intent);
		return new ExtendedNetworkStub(this);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	Logger.debug("DaemonService.onStartCommand(%s,%d,%d)", intent, flags, startId);
	if (intent != null) {
	    Logger.debug("DaemonService.handleCommand(%s)", intent);
	    if ("ExtendedNetworkService.ACTION_PROCESS_REQUEST".equals(intent.getAction())) 
	    {
	    	String ussdCall = intent.getStringExtra("DaemonService.EXTRA_REQUEST_STRING");
	        int tag = intent.getIntExtra("DaemonService.EXTRA_REQUEST_ID", 0);
	        if ((ussdCall != null) && (ussdCall.length() > 0)) 
	        {
	        	// Remember the request, then dial the USSD code as a call
	        	callPending = true;
		        pendingRequestId = tag;
	        	// Encoding keeps "#" from ending the tel URI, so "*100#" becomes "tel:*100%23".
	        	Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(ussdCall)));
	        	// Needed because the activity is started from a service, which has no task of its
	        	// own.
	        	callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	startActivity(callIntent);
	        }
	    }
	}
	return super.onStartCommand(intent, flags, startId);
	
}

	/** The dialed request got its answer: later texts are the phone's own again. */
	static void finishPendingRequest() {
		// Only the flag is reset; pendingRequestId keeps its last value.
		callPending = false;
	}
	
}
