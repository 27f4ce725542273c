package tiny.lib.phone.daemon.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import standin.phone.PhoneProcess;
import standin.root.Su;
import tiny.lib.log.Logger;
import tiny.lib.misc.app.AppContext;
import tiny.lib.root.RootServiceManager;

/**
 * The app's side of the daemon: finds it by its service name, starting it with root when it is not
 * running, and subscribes intents to its events under this app's uid.
 */
public final class DaemonServiceClient {
    public static final DaemonServiceClient instance = new DaemonServiceClient();

    private DaemonServiceClient() {
    }

    /** The running daemon, or null when it is not running and root is refused. */
    synchronized PhoneDaemon connect() {
        IBinder binder = RootServiceManager.getService("kjrnlfb");
        if (binder == null && Su.request()) {
            PhoneProcess.startDaemon(AppContext.context);
            binder = RootServiceManager.getService("kjrnlfb");
        }
        return PhoneDaemonStub.asInterface(binder);
    }

    /** Has intent started, with the event's extras, on each daemon event of action; null unsubscribes. */
    public void registerAction(String action, Intent intent) {
        PhoneDaemon daemon = connect();
        if (daemon == null) {
            Logger.error("DaemonServiceClient", "registerAction(%s): no daemon", action);
            return;
        }
        try {
            daemon.subscribe(action, intent, Process.myUid());
        } catch (RemoteException e) {
            Logger.logException("DaemonServiceClient", "registerAction(%s)", e, action);
        }
    }
}
