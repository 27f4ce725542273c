package tiny.lib.phone.daemon.service;

/** Marks the daemon as running in the background of the phone process. */
final class BackgroundTask implements Runnable {
    final ServiceBinder binder;

    BackgroundTask(ServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void run() {
        binder.started = true;
        tiny.lib.phone.daemon.core.DaemonLog.info("PhoneDaemonServiceImpl", "running in background, pid %d", binder.getPid());
    }
}
