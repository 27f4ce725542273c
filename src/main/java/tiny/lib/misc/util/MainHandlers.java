package tiny.lib.misc.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work off the main thread, and handlers back on it.
 */
public final class MainHandlers{
	private static final ExecutorService worker = Executors.newCachedThreadPool();

	private MainHandlers(){}

	/** A handler on the main thread whose messages go to the callback. */
	public static Handler newHandler(Handler.Callback callback){
		return new Handler(Looper.getMainLooper(), callback);
	}

	/** Runs the task on a worker thread. */
	public static void execute(Runnable task){
		worker.execute(task);
	}

	/** Reloads an activity that is its own loader: runs it again off the main thread. */
	public static void reload(Runnable activity){
		execute(activity);
	}
}
