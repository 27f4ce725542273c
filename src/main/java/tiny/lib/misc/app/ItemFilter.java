package tiny.lib.misc.app;

/**
 * Implemented by a {@link ViewBinder} whose items an {@link ExArrayAdapter} can filter.
 */
public interface ItemFilter{
	/**
	 * @param item the item to test
	 * @param prefix the filter text, lower case
	 * @return true to keep the item
	 */
	boolean matches(Object item, String prefix);
}
