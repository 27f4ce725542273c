package tiny.lib.phone.daemon.service;

import android.content.Intent;
import android.os.RemoteException;

import standin.root.Su;
import tiny.lib.log.Logger;

/** Commands to the daemon, and the root requests that make it usable. */
public final class DaemonConnection {
    public static final DaemonConnection instance = new DaemonConnection();

    private DaemonConnection() {
    }

    /** Dispatches command to the phone's handlers for the SIM in slot. */
    public void sendCommand(Intent command, int slot) {
        PhoneDaemon daemon = DaemonServiceClient.instance.connect();
        if (daemon == null) {
            Logger.error("DaemonConnection", "sendCommand(%s): no daemon", command);
            return;
        }
        try {
            daemon.dispatchIntent(command, slot, -1);
        } catch (RemoteException e) {
            Logger.logException("DaemonConnection", "sendCommand(%s)", e, command);
        }
    }

    /** Has intent started on each daemon event of the given action; null stops it. */
    public void setEventIntent(String event, Intent intent) {
        DaemonServiceClient.instance.registerAction(event, intent);
    }

    /** 1 when a root shell is granted, else 0. */
    public int requestRoot() {
        return Su.request() ? 1 : 0;
    }

    /** Starts the daemon in the phone with root; its version when it runs, else 0. */
    public int grantPermissions() {
        PhoneDaemon daemon = DaemonServiceClient.instance.connect();
        try {
            return daemon == null ? 0 : daemon.getVersion();
        } catch (RemoteException e) {
            return 0;
        }
    }
}
