/*
 * Runs once the work has ended: when a delay was set it passes the show action to
 * ClassResolver.removeCallbacks, then dismisses the dialog, ignoring any failure, and calls the
 * task's onFinish with the handler as its thread owner.
 */
package tiny.lib.misc.app;

import android.view.WindowManager;

import tiny.lib.misc.ClassResolver;

final class DismissRunnable implements Runnable{
	final ProgressRunnable parent;
	final Runnable action;
	final boolean succeed;
	
	DismissRunnable(ProgressRunnable parent, Runnable action, boolean succeed){
		this.parent = parent;
		this.action = action;
		this.succeed = succeed;
	}
	
	@Override
	public final void run(){
		if(parent.delayMillis > 0){
			ClassResolver.removeCallbacks(action);
		}
		
		try{
			parent.dialog.dismiss();
		}catch(Exception e){}
		
		// onFinish runs even if the dismiss failed. A BadTokenException from it is ignored.
		try{
			parent.callback.onFinish(parent.handler);
		}
		catch(WindowManager.BadTokenException e){ }
	}
}
