package tiny.lib.phone.daemon.service;

import android.content.Intent;

import standin.phone.PhoneProcess;

/** Hands a command intent to the phone's handlers; flags carries the SIM slot. */
final class DispatchTask implements Runnable {
    final ServiceBinder binder;
    final int flags;
    final Intent intent;

    DispatchTask(ServiceBinder binder, int flags, Intent intent) {
        this.binder = binder;
        this.flags = flags;
        this.intent = intent;
    }

    @Override
    public final void run() {
        tiny.lib.phone.daemon.core.DaemonLog.debug("PhoneDaemonServiceImpl", "dispatch %s slot %d", intent.getAction(), flags);
        PhoneProcess.dispatch(binder.service.context, intent, flags);
    }
}
