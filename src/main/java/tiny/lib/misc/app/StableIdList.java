package tiny.lib.misc.app;

import java.util.List;

/**
 * A list whose items have ids that stay the same while the list changes.
 */
public interface StableIdList<T> extends List<T>{
	/** The stable id of the item at the given position. */
	long getStableId(int position);
}
