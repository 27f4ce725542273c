package tiny.lib.phone.daemon.logging;

/** The logger the application registers with Logger.register: its name tags the app's log. */
public final class DaemonLogger {

    private DaemonLogger() {
    }
}
