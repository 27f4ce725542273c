/*
 * Adapts a ViewClickCallback to a TextClickCallback: on a click it passes on the dialog and button
 * together with the EditText's current text, ignoring the view.
 */
package tiny.lib.misc.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class InputClickListener implements ViewClickCallback{
	final TextClickCallback callback;
	final EditText input;
	
	InputClickListener(TextClickCallback callback, EditText input){
		this.callback = callback;
		this.input = input;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which, View view){
		if(callback != null){
			callback.onClick(dialog, which, input.getText() != null ? input.getText().toString() : null);
		}
	}
}
