/*
 * Interrupts the worker thread when the progress dialog is dismissed before the work ends, so any
 * dismissal stops the task the way a cancel does.
 */
package tiny.lib.misc.app;

import android.content.DialogInterface;

final class ProgressDismissListener implements DialogInterface.OnDismissListener {
    // ========================================================================
    // Instance Constants
    // ========================================================================

    final ProgressHandler handler;
    final ProgressTask callback;

    // ========================================================================
    // Constructors
    // ========================================================================

    ProgressDismissListener(ProgressHandler handler, ProgressTask callback){
        this.handler = handler;
        this.callback = callback;
    }

    // ========================================================================
    // Methods
    // ========================================================================

    @Override
    public final void onDismiss(DialogInterface dialog){
        // workDone is set before DismissRunnable closes the dialog, so that final dismiss
        // interrupts nothing; cancelled blocks a second interrupt after a cancel.
        if(!handler.workDone && !handler.cancelled){
            handler.cancelled = true;
            ProgressTask.interruptThread(handler);
        }
    }
}
