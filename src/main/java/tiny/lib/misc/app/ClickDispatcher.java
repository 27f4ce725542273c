package tiny.lib.misc.app;

import android.content.DialogInterface;
import android.view.View;

final class ClickDispatcher implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener{
	final ViewClickCallback callback;

	ClickDispatcher(ViewClickCallback callback){
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		// The entry is removed on the first click, so any later click gets a null view.
		View view = DialogUtils.viewByDialog.get(dialog);
		DialogUtils.viewByDialog.remove(dialog);
		
		if(callback != null){
			callback.onClick(dialog, which, view);
		}
	}

	/** Back or a touch outside closes the dialog with no click: its entry goes too. */
	@Override
	public final void onCancel(DialogInterface dialog){
		DialogUtils.viewByDialog.remove(dialog);
	}
}
