package tiny.lib.phone.daemon.service;

import android.content.Intent;

import standin.phone.PhoneProcess;

/** Hands a command intent to the phone's handlers for the SIM in slot. */
final class DispatchTask implements Runnable {
    final ServiceBinder binder;
    final int slot;
    final Intent intent;

    DispatchTask(ServiceBinder binder, int slot, Intent intent) {
        this.binder = binder;
        this.slot = slot;
        this.intent = intent;
    }

    @Override
    public final void run() {
        tiny.lib.phone.daemon.core.DaemonLog.debug("PhoneDaemonServiceImpl", "dispatch %s slot %d", intent.getAction(), slot);
        PhoneProcess.dispatch(binder.service.context, intent, slot);
    }
}
