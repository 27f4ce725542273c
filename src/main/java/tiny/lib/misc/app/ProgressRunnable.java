/*
 * Runs a progress job, started by showProgress through MainHandlers.execute. It records its thread
 * as the worker thread, posts the dialog's show through ClassResolver, and runs the task's doWork.
 * It then sets workDone and posts a DismissRunnable that dismisses the dialog and calls onFinish.
 * The delay is always 0, so DelayedRunnable shows the dialog at once and no delayed show is
 * posted.
 */
package tiny.lib.misc.app;

import android.app.ProgressDialog;

import tiny.lib.log.Logger;
import tiny.lib.misc.ClassResolver;

final class ProgressRunnable implements Runnable{
	// ========================================================================
	// Instance Constants
	// ========================================================================
	
	final ProgressHandler handler;
	final ProgressTask callback;
	final ProgressDialog dialog;
	final long delayMillis;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	
	ProgressRunnable(ProgressHandler handler, ProgressTask callback, ProgressDialog dialog){
		this.handler = handler;
		this.callback = callback;
		this.dialog = dialog;
		this.delayMillis = 0L;
	}
	
	// ========================================================================
	// Methods
	// ========================================================================
	
	@Override
	public final void run(){
		// Recorded before the work starts, so a cancel or dismiss during doWork can interrupt this
		// thread.
		handler.workerThread = Thread.currentThread();
		
		final ShowDialogRunnable showRunnable = new ShowDialogRunnable(this);
		
		// show dialog only in main thread
		ClassResolver.post(new DelayedRunnable(this, showRunnable));
		if(delayMillis > 0){
			ClassResolver.postDelayed(showRunnable, delayMillis);
		}
		
		// get work done!
		boolean succeed = false;
		
		try{
			callback.doWork();
			succeed = true;
		}
		catch(Exception e){
			Logger.logThrowable("DialogUtils.showProgress()", e);
		}
		
		// Set before the dismiss is posted, so ProgressDismissListener does not treat it as a
		// cancel.
		handler.workDone = true;
		
		// dismiss the dialog and notify the task
		ClassResolver.post(new DismissRunnable(this, showRunnable, succeed));
	}
}
