package tiny.lib.misc.app;

/**
 * Implemented by classes that own the worker thread of a progress task,
 * so it can be interrupted.
 */
public interface ThreadOwner{
	/**
	 * Null until the worker records itself, so callers must check.
	 */
	public Thread getWorkerThread();
}
