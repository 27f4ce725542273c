package tiny.lib.misc.util;

import android.util.SparseArray;

import java.util.AbstractList;

/**
 * A live, read-only list over the values of a {@link SparseArray}, in key order: changes to the
 * array show through.
 */
public class SparseItemList<E> extends AbstractList<E> implements ItemList<E>{
	private final SparseArray<E> items;

	public SparseItemList(SparseArray<E> items){
		this.items = items;
	}

	@Override
	public E get(int index){
		return items.valueAt(index);
	}

	@Override
	public int size(){
		return items.size();
	}
}
