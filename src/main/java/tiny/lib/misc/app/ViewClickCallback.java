package tiny.lib.misc.app;

import android.content.DialogInterface;
import android.view.View;

/** Dialog click callback that also receives a view. */
public interface ViewClickCallback {

	/**
	 * Same as {@link TextClickCallback#onClick(DialogInterface, int, String)}, but receives the view of the dialog.
	 */
	void onClick(DialogInterface dialog, int which, View view);
}
