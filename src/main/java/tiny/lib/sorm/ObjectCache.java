package tiny.lib.sorm;

import android.util.SparseArray;

import tiny.lib.log.Logger;
import tiny.lib.misc.util.ItemList;
import tiny.lib.misc.util.SparseItemList;

/** An in-memory cache, with open implementation. */
public abstract class ObjectCache<E>
{
	/** Load all object instances from DB. */

	protected abstract void loadAll(SormDatabase db);
	/** Store all objects in their current form. */
	public abstract void saveAll(SormDatabase db);
	/** Delete the object at this cache position from the DB and the cache. */
	public abstract boolean delete(final SormDatabase db, int position);
	
	/** Returns the item with the given id. */
	public abstract E findById(int id);
	/** Add another item. */
	public abstract E create();
	
	/** Whether the items have been loaded. */
	boolean loaded = false;

	/**
	 * Keyed by item id.
	 */
	public SparseArray<E> cache = new SparseArray<E>();
	private final Object lock = new Object();

	/** Loads the items on first use and returns all of them. */
	public final ItemList<E> getAll(SormSession db) {
		// Loads once under the lock; a null session means a fresh readable one. loaded is set only
		// after load returns, so a throwing load is retried on the next call.
		synchronized (lock) {
			if(!loaded) {
				loadAll((SormDatabase) (db==null ? DatabaseManager.readableSession() : db));
				loaded = true;
			}
		}
		// The returned list is built over items.
		return new SparseItemList<E>(cache);
	}

	/** Delete an object instance from the cache and the DB. */
	public final boolean delete(final E ent) {
		final SormDatabase db = (SormDatabase) DatabaseManager.writableSession();
		// Returns false for null or for an item not in the cache.
		if (ent != null) {
			final int ix = cache.indexOfValue(ent);
			if (ix >= 0 && delete(db, ix)) {
				return true;
			}
		}
		return false;
	}

	/** Puts an item under its id; an id that is not positive is logged. */
	public final E addToCache(int id, E obj) {
		// A non-positive id is only logged; the item is still stored under it.
		if (id <= 0) {
			Logger.error("Can't put item with invalid id=%d item=%s", id, obj);
		}
		cache.put(id, obj);
		return obj;
	}
}
