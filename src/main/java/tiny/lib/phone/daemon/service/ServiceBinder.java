/*
 * Serves the daemon's binder interface inside this process. Subscribe and dispatch requests become
 * tasks posted to the shared DaemonHandler queue, and status queries are answered from that queue
 * and from the process itself. Log levels, queue size and reference counts are read or changed
 * through static state, so every ServiceBinder instance acts on the same daemon.
 */
package tiny.lib.phone.daemon.service;

import android.content.Intent;
import android.os.Process;

import tiny.lib.phone.daemon.model.DaemonRecord;

final class ServiceBinder extends PhoneDaemonStub {
    final PhoneDaemonService service;
    boolean started;

    ServiceBinder(PhoneDaemonService service) {
        this.service = service;
    }

    @Override
    public final int getVersion() {
        // Fixed at 141, the same number the service logs on creation; CompatServiceProxy reports 0
        // instead when this call fails.
        return 141;
    }

    @Override
    public final void exit() {
        tiny.lib.phone.daemon.core.DaemonLog.warn("PhoneDaemonServiceImpl", "Exit requested...");
        // DaemonHandler is shut down before the process is killed; reversing these two steps would
        // leave the shutdown unreached.
        tiny.lib.phone.daemon.core.DaemonHandler.shutdown();
        Process.killProcess(Process.myPid());
    }

    @Override
    public final void subscribe(String action, Intent filter, int id) {
        try {
            // Posted with -1 as the second argument, whereas dispatchIntent passes the caller's
            // phantomThreshold; a failure to post is only logged, so the remote caller sees no
            // error.
            tiny.lib.phone.daemon.core.DaemonHandler.post(new SubscribeTask(this, id, action, filter), -1);
        } catch (Exception e) {
            tiny.lib.phone.daemon.core.DaemonLog.debug("PhoneDaemonServiceImpl", "subscribeToHandler()", e);
        }
    }

    @Override
    public final void dispatchIntent(Intent intent, int slot, int phantomThreshold) {
        try {
            tiny.lib.phone.daemon.core.DaemonHandler.post(new DispatchTask(this, slot, intent), phantomThreshold);
        } catch (Exception e) {
            tiny.lib.phone.daemon.core.DaemonLog.debug("PhoneDaemonServiceImpl", "subscribeToHandler()", e);
        }
    }

    @Override
    public final void setLogFlags(int newLevel, int newStderrLevel) {
        tiny.lib.phone.daemon.core.DaemonLog.setLevel(newLevel);
        tiny.lib.phone.daemon.core.DaemonLog.setStderrLevel(newStderrLevel);
    }

    @Override
    public final void runInBackground() {
        // Each call starts a new thread running a BackgroundTask.
        new Thread(new BackgroundTask(this)).start();
    }

    @Override
    public final int getQueueSize() {
        return tiny.lib.phone.daemon.core.DaemonHandler.getQueueSize();
    }

    @Override
    public final int getPid() {
        return Process.myPid();
    }

    @Override
    public final int getRefCount(int id) {
        DaemonRecord record = tiny.lib.phone.daemon.core.DaemonHandler.find(id);
        // A missing record reports 0 references, the same as an id that has none.
        return record == null ? 0 : record.refCount.get();
    }
}
