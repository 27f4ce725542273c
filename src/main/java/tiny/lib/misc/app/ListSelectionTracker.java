package tiny.lib.misc.app;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tracks selected items by equality. Rebinding keeps only the selected items still in the list.
 */
final class ListSelectionTracker<T> implements SelectionTracker<T>{
	private final Set<T> selected = new HashSet<T>();

	ListSelectionTracker(List<T> items){
		setItems(items);
	}

	@Override
	public boolean contains(T item){
		return selected.contains(item);
	}

	@Override
	public void setItems(List<T> items){
		selected.retainAll(items);
	}
}
