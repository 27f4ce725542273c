package tiny.lib.misc.app;

import android.content.DialogInterface;

/** Dialog click callback that also receives the entered text. */
public interface TextClickCallback{
	
	/**
	 * Use the same code as for a regular dialog listener here.
	 * 
	 * @param input The string from the input field**/
	void onClick(DialogInterface dialog, int which, String input);
}
