/*
 * Links a progress task to its ProgressDialog. The Handler from MainHandlers.newHandler gets this
 * object as its callback, and handleMessage maps each message code to a single dialog call. Button
 * clicks go to the task's onClick with this object as thread owner. The class also holds the state
 * the progress classes share: the worker thread that ProgressRunnable records and the listeners
 * interrupt, plus the workDone and cancelled flags.
 */
package tiny.lib.misc.app;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import tiny.lib.misc.util.MainHandlers;

final class ProgressHandler implements DialogInterface.OnClickListener, Handler.Callback, ThreadOwner{
	// ========================================================================
	// Instance Constants
	// ========================================================================
	
	private ProgressDialog dialog;
	Handler handler;
	private ProgressTask callback;
	/**
	 * Volatile because it is written on the worker thread and read by the cancel and dismiss
	 * listeners.
	 */
	volatile Thread workerThread;
	/**
	 * ProgressRunnable sets workDone after doWork; the cancel or dismiss listener sets cancelled.
	 */
	boolean workDone, cancelled;

	// ========================================================================
	// Constructors
	// ========================================================================
	
	public ProgressHandler(ProgressDialog dialog, ProgressTask callback){
		this.dialog = dialog;
		handler = MainHandlers.newHandler(this);
        this.callback = callback;
	}

	// ========================================================================
	// Getters and Setters
	// ========================================================================
	
	@Override
	public final Thread getWorkerThread(){
		return workerThread;
	}

	// ========================================================================
	// Methods
	// ========================================================================

	/** Applies a message to the dialog; failures are ignored */
	private boolean applyMessage(int what, int arg1, Object obj){
        // Each dialog call sits in its own try, so a failing call cannot throw out of the handler;
        // unknown codes fall to default.
        switch(what){
			// set max
			case 1:
				try{
					dialog.setMax(arg1);
				}
				catch(Exception e){}
				break;
	
			// set current
			case 2:
				try{
					dialog.setProgress(arg1);
				}
				catch(Exception e){}
				break;
	
			// set indeterminate flag
			case 3:
				try{
					// Any nonzero arg1 counts as true; e.g. arg1 5 makes the dialog indeterminate.
					if(arg1 != 0){
						dialog.setIndeterminate(true);
					}
					else{
						dialog.setIndeterminate(false);
					}
				}
				catch(Exception e){}
				break;

        	// set message
			case 4:
				try{
					// obj must be a String; any other type throws ClassCastException, which the
					// catch swallows.
					dialog.setMessage((String)obj);
				}
				catch(Exception e){}
				break;
	
			// show the dialog
			case 5:
				try{
					dialog.show();
				}
				catch(Exception e){}
				break;
	
			// dismiss
			case 6:
				try{
					dialog.dismiss();
				}
				catch(Exception e){}
				break;
			
			// set cancel flag
			case 7:
				try{
					dialog.setCancelable(arg1 != 0);
				}
				catch(Exception e){}
				break;
	
			// increment with delta
			case 8:
				try{
					dialog.incrementProgressBy(arg1);
				}
				catch(Exception e){}
				break;
			
			// set button arg1 with the text in obj
			case 9:
				try{
					// arg1 is the button id, e.g. DialogInterface.BUTTON_NEGATIVE, and its clicks
					// come back to this object's onClick.
					dialog.setButton(arg1, (CharSequence)obj, this);
				}
				catch(Exception e){}
				break;

			default:
				break;
        }

        // Returning true marks the message handled, so the Handler does not go on to its own
        // handleMessage.
        return true;		
	}
	
	@Override
	public final boolean handleMessage(Message msg){
		return applyMessage(msg.what, msg.arg1, msg.obj);
	}

	@Override
	public final void onClick(DialogInterface parent, int which){
		callback.onClick(this, which);		
	}
}
