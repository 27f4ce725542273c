package tiny.lib.phone.daemon.service;

import android.content.Intent;

import tiny.lib.phone.daemon.core.DaemonHandler;

/** Records, on the daemon's queue, the intent subscriber id wants for action. */
final class SubscribeTask implements Runnable {
    final int id;
    final String action;
    final Intent filter;

    SubscribeTask(ServiceBinder binder, int id, String action, Intent filter) {
        this.id = id;
        this.action = action;
        this.filter = filter;
    }

    @Override
    public final void run() {
        DaemonHandler.subscribe(id, action, filter);
    }
}
