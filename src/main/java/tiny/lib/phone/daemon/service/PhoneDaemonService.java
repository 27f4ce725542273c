/*
 * Hosts the daemon as a RootService: each bind hands out a new ServiceBinder, and the static
 * initialize step checks the daemon binder already registered under its first name. If that daemon
 * lives in another process, this process kills itself. Otherwise it registers a CompatServiceProxy
 * over the same binder under a second name and then starts the daemon's background work.
 */
package tiny.lib.phone.daemon.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import tiny.lib.root.RootService;
import tiny.lib.root.RootServiceManager;

public final class PhoneDaemonService extends RootService {

    public PhoneDaemonService(Context context, int flags) {
        super(context, flags);
        tiny.lib.phone.daemon.core.DaemonLog.debug("PhoneDaemonServiceImpl", "Created service version: %s", Integer.valueOf(141));
    }

    public static void initialize() {
        tiny.lib.phone.daemon.core.DaemonLog.verbose("PhoneDaemonServiceImpl", "initialize()");
        IBinder binder = RootServiceManager.getService("user.kjrnlfb");
        if (binder != null) {
            PhoneDaemon service = PhoneDaemonStub.asInterface(binder);
            try {
                // Comparing the remote pid with our own tells whether the registered binder
                // belongs to this process; a mismatch ends this process before anything else is
                // registered.
                if (service.getPid() != Process.myPid()) {
                    tiny.lib.phone.daemon.core.DaemonLog.error("PhoneDaemonServiceImpl", "Service already bound in other process, exiting...");
                    Process.killProcess(Process.myPid());
                    return;
                }
                tiny.lib.phone.daemon.core.DaemonLog.info("PhoneDaemonServiceImpl", "registering compat service...");
                // A failed proxy registration is only logged, so runInBackground below still
                // starts.
                try {
                    RootServiceManager.addService("kjrnlfb", new CompatServiceProxy(PhoneDaemonStub.asInterface(binder)));
                } catch (Throwable e) {
                    tiny.lib.phone.daemon.core.DaemonLog.debug("PhoneDaemonServiceImpl", "initialize()", e);
                }
                service.runInBackground();
            } catch (Throwable e) {
                tiny.lib.phone.daemon.core.DaemonLog.debug("PhoneDaemonServiceImpl", "initialize()", e);
            }
        } else {
            tiny.lib.phone.daemon.core.DaemonLog.error("PhoneDaemonServiceImpl", "binder = null!");
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return false;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind gets a new ServiceBinder, but queue and log state live in the static
        // DaemonHandler and DaemonLog, so all binders act on the same daemon.
        return new ServiceBinder(this);
    }
}
