package tiny.lib.misc.util;

import java.util.List;

/**
 * The list type that the object caches hand out (see {@link SparseItemList}).
 */
public interface ItemList<E> extends List<E>{
}
