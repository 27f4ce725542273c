package tiny.lib.phone.daemon.core;

import android.util.Log;

/**
 * The daemon's log. Lines at or above level go to the Android log, lines at or above stderrLevel
 * also to stderr (levels are android.util.Log's). Arguments, when given, are formatted into the
 * message.
 */
public final class DaemonLog {
    private static volatile int level = Log.DEBUG;
    private static volatile int stderrLevel = Log.ASSERT + 1;

    private DaemonLog() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static void setStderrLevel(int newStderrLevel) {
        stderrLevel = newStderrLevel;
    }

    public static void verbose(String tag, String format, Object... args) {
        write(Log.VERBOSE, tag, format, null, args);
    }

    public static void debug(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, format, null, args);
    }

    public static void debug(String tag, String format, Throwable e, Object... args) {
        write(Log.DEBUG, tag, format, e, args);
    }

    public static void info(String tag, String format, Object... args) {
        write(Log.INFO, tag, format, null, args);
    }

    public static void warn(String tag, String format, Object... args) {
        write(Log.WARN, tag, format, null, args);
    }

    public static void error(String tag, String format, Object... args) {
        write(Log.ERROR, tag, format, null, args);
    }

    private static void write(int priority, String tag, String format, Throwable e, Object[] args) {
        if (priority < level && priority < stderrLevel) {
            return;
        }
        String message = args.length == 0 ? format : String.format(format, args);
        if (e != null) {
            message = message + '\n' + Log.getStackTraceString(e);
        }
        if (priority >= level) {
            Log.println(priority, tag, message);
        }
        if (priority >= stderrLevel) {
            System.err.println(tag + ": " + message);
        }
    }
}
