package tiny.lib.phone.daemon.model;

import android.content.Intent;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One subscriber of the daemon: the intent it wants started for each event action. refCount is the
 * number of actions it subscribes to.
 */
public final class DaemonRecord {
    public final AtomicInteger refCount = new AtomicInteger();
    public final HashMap<String, Intent> intents = new HashMap<>();
}
