package tiny.lib.misc.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Gives a {@link ViewBinder} the context and inflater to build item views with.
 *
 * @param <T> The type of the items.
 */
public interface ViewContextProvider<T>{
	Context getContext();

	/** The inflater for the given view's context, or the provider's own for null. */
	LayoutInflater getInflater(View view);
}
