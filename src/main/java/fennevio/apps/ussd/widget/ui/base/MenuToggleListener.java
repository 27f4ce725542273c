package fennevio.apps.ussd.widget.ui.base;

/**
 * Told by a {@link MenuLayout} each time it is shown or hidden.
 */
public interface MenuToggleListener
{
	/**
	 * @param isMenuShown true when the menu has just been shown
	 */
	void updateMenuToggleIcon (boolean isMenuShown);
}
