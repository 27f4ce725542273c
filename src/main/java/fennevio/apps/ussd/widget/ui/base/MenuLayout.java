/*
 * A linear layout used as a menu panel whose shown state is simply its visibility. toggle switches
 * it between VISIBLE and GONE and reports the new state to a single listener.
 */
package fennevio.apps.ussd.widget.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Menu panel that {@link #toggle()} shows and hides. Whether it starts shown comes from its
 * visibility in the layout.
 */
public class MenuLayout extends LinearLayout
{
	private MenuToggleListener listener;

	public MenuLayout (Context context, AttributeSet attrs)
	{
		super (context, attrs);
	}

	public void setOnMenuToggleListener (MenuToggleListener listener)
	{
		this.listener = listener;
	}

	public boolean isMenuShown ()
	{
		return getVisibility () == VISIBLE;
	}

	/**
	 * Hides the menu if it is shown, shows it otherwise, then tells the listener.
	 */
	public void toggle ()
	{
		// INVISIBLE also counts as not shown, so toggling from that state shows the menu.
		setVisibility (isMenuShown () ? GONE : VISIBLE);

		if (listener != null)
		{
			listener.updateMenuToggleIcon (isMenuShown ());
		}
	}
}
