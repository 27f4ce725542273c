package tiny.lib.misc.app;

import java.util.List;

/**
 * Tracks the selected items of an {@link ExArrayAdapter}.
 *
 * @param <T> The type of the items.
 */
interface SelectionTracker<T>{
	boolean contains(T item);

	/** Binds the tracker to the adapter's current items. */
	void setItems(List<T> items);
}
