/*
 * Forwards every PhoneDaemon call to a wrapped daemon instance, so a second binder registration
 * can expose the same daemon. Most methods pass their results and any RemoteException through
 * unchanged; getVersion and exit absorb failures instead, so callers of those two never see an
 * error from the target.
 */
package tiny.lib.phone.daemon.service;

import android.content.Intent;
import android.os.RemoteException;

import tiny.lib.log.Logger;

public final class CompatServiceProxy extends PhoneDaemonStub {
    private final PhoneDaemon target;

    CompatServiceProxy(PhoneDaemon service) {
        this.target = service;
        Logger.warn("PhoneDaemonServiceImpl", "Registered proxy compat layer");
    }

    @Override
    public final int getVersion() {
        try {
            // Any exception from the target, including a remote that has died, is reported as
            // version 0 rather than propagated.
            return this.target.getVersion();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void exit() {
        Logger.warn("PhoneDaemonServiceImpl", "Proxy exit requested...");
        try {
            // Any Throwable from the target is swallowed, so exit never fails for the caller, even
            // if the target's process ends during the call.
            this.target.exit();
        } catch (Throwable th) {
        }
    }

    @Override
    public final void subscribe(String fromService, Intent filter, int id) throws RemoteException {
        this.target.subscribe(fromService, filter, id);
    }

    @Override
    public final void dispatchIntent(Intent intent, int slot, int phantomThreshold) throws RemoteException {
        this.target.dispatchIntent(intent, slot, phantomThreshold);
    }

    @Override
    public final void setLogFlags(int newLevel, int newStderrLevel) throws RemoteException {
        this.target.setLogFlags(newLevel, newStderrLevel);
    }

    @Override
    public final void runInBackground() throws RemoteException {
        this.target.runInBackground();
    }

    @Override
    public final int getQueueSize() throws RemoteException {
        return this.target.getQueueSize();
    }

    @Override
    public final int getPid() throws RemoteException {
        return this.target.getPid();
    }

    @Override
    public final int getRefCount(int id) throws RemoteException {
        return this.target.getRefCount(id);
    }
}
