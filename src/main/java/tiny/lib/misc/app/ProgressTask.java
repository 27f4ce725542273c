package tiny.lib.misc.app;

public abstract class ProgressTask{
	/** Called on the main thread after the work has ended and the dialog was dismissed */
	public void onFinish(ThreadOwner threadOwner){}
	
	/** Called when a button of the progress dialog is clicked */
	public void onClick(ThreadOwner owner, int which){}
	
	/**
	 * Runs on the thread recorded as the worker. It may be interrupted if the dialog is cancelled
	 * or dismissed early.
	 */
	public abstract void doWork();
	
	public static void interruptThread(ThreadOwner owner){
		// With no recorded thread, there is nothing to interrupt.
		if(owner.getWorkerThread() != null){
			owner.getWorkerThread().interrupt();
		}
	}
}
