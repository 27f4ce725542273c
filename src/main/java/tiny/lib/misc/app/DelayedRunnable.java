/*
 * Runs the action at once only when the parent's delay is zero or negative.
 */
package tiny.lib.misc.app;

final class DelayedRunnable implements Runnable{
	final ProgressRunnable parent;
	final Runnable action;

	DelayedRunnable(ProgressRunnable parent, Runnable action){
		this.parent = parent;
		this.action = action;
	}
	
	@Override
	public final void run(){
		if(parent.delayMillis <= 0){
			action.run();
		}
	}
}
