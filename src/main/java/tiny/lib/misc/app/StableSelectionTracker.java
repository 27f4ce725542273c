package tiny.lib.misc.app;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks selected items by their stable ids, so a selection survives items being replaced by
 * equal-id copies.
 */
final class StableSelectionTracker<T> implements SelectionTracker<T>{
	private final Set<Long> selectedIds = new HashSet<Long>();
	private StableIdList<T> items;

	StableSelectionTracker(StableIdList<T> items){
		this.items = items;
	}

	@Override
	public boolean contains(T item){
		int position = items.indexOf(item);
		return position >= 0 && selectedIds.contains(items.getStableId(position));
	}

	@Override
	public void setItems(List<T> items){
		this.items = (StableIdList<T>)items;
	}
}
