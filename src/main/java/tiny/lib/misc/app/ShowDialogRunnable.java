/*
 * Shows the progress dialog, ignoring any exception that show throws.
 */
package tiny.lib.misc.app;

final class ShowDialogRunnable implements Runnable{
	final ProgressRunnable parent;
	
	ShowDialogRunnable(ProgressRunnable parent){
		this.parent = parent;
	}
	
	@Override
	public final void run(){
		try{
			parent.dialog.show();
		}
		catch(Exception e){}
	}
}
