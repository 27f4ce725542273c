/*
 * When the progress dialog is cancelled, marks the shared ProgressHandler as cancelled and
 * interrupts its worker thread. The flag makes this happen once, and ProgressDismissListener
 * checks the same flag, so the dismiss that follows a cancel does not interrupt a second time.
 */
package tiny.lib.misc.app;

import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnCancelListener{
	// ========================================================================
	// Instance Constants
	// ========================================================================
	
	final ProgressHandler handler;
	final ProgressTask callback;

	// ========================================================================
	// Constructors
	// ========================================================================
	
	ProgressCancelListener(ProgressHandler handler, ProgressTask callback){
		this.handler = handler;
		this.callback = callback;
	}

	// ========================================================================
	// Methods
	// ========================================================================

	@Override
	public final void onCancel(DialogInterface dialog) {
		if(!handler.cancelled){
			handler.cancelled = true;
			ProgressTask.interruptThread(handler);
		}
	}
}
