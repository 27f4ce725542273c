package tiny.lib.misc.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Wraps the view a layout uses as its action bar.
 */
public final class ActionBarWrapper{
	private final View view;

	public ActionBarWrapper(View view){
		this.view = view;
	}

	/** Shows the title, when the action bar view is a text view. */
	public void setTitle(CharSequence title){
		if(view instanceof TextView){
			((TextView)view).setText(title);
		}
	}
}
