package tiny.lib.phone.daemon.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tiny.lib.phone.daemon.model.DaemonRecord;

/**
 * The daemon's work queue, run one task at a time on its own thread, and its subscribers by id.
 */
public final class DaemonHandler {
    private static ThreadPoolExecutor executor;
    private static final HashMap<Integer, DaemonRecord> records = new HashMap<>();

    private DaemonHandler() {
    }

    /**
     * Queues the task. With a phantomThreshold of 0 or more, a task that finds more tasks than that
     * waiting is dropped; -1 always queues it.
     */
    public static synchronized void post(Runnable task, int phantomThreshold) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
        if (phantomThreshold >= 0 && executor.getQueue().size() > phantomThreshold) {
            DaemonLog.warn("DaemonHandler", "queue full, dropped %s", task);
            return;
        }
        executor.execute(task);
    }

    public static synchronized int getQueueSize() {
        return executor == null ? 0 : executor.getQueue().size();
    }

    /** Stops the queue, dropping waiting tasks, and forgets every subscriber. */
    public static synchronized void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        synchronized (records) {
            records.clear();
        }
    }

    public static DaemonRecord find(int id) {
        synchronized (records) {
            return records.get(id);
        }
    }

    /** Sets (or, with a null intent, removes) the intent the subscriber id wants for action. */
    public static void subscribe(int id, String action, Intent intent) {
        synchronized (records) {
            DaemonRecord record = records.get(id);
            if (record == null) {
                record = new DaemonRecord();
                records.put(id, record);
            }
            if (intent != null) {
                record.intents.put(action, intent);
            } else {
                record.intents.remove(action);
            }
            record.refCount.set(record.intents.size());
        }
    }

    /**
     * Starts, with the event's extras added, the intent of every subscriber to action. Returns how
     * many were started.
     */
    public static int fireEvent(Context context, String action, Bundle extras) {
        int count = 0;
        synchronized (records) {
            for (DaemonRecord record : records.values()) {
                Intent intent = record.intents.get(action);
                if (intent != null) {
                    context.startService(new Intent(intent).putExtras(extras));
                    count++;
                }
            }
        }
        DaemonLog.debug("DaemonHandler", "event %s -> %d subscriber(s)", action, count);
        return count;
    }
}
