package tiny.lib.misc.app;

import android.view.View;
import android.view.ViewGroup;

/**
 * Creates the item views of an {@link ExArrayAdapter} and binds the items to them.
 *
 * @param <T> The type of the items.
 */
public interface ViewBinder<T>{
	/** Creates a new item view for the given parent. */
	View newView(ViewContextProvider<T> provider, ViewGroup parent);

	/** Shows the item at the given position in the view. */
	void bindView(ExArrayAdapter<T> adapter, T item, int position, View view);
}
