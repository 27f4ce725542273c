/*
 * Keeps a record's children in a list loaded on first use through loadChildren and then held in
 * memory. Creating or removing a child writes through to the database and also updates the list,
 * so the two stay in step.
 */
package tiny.lib.sorm;

import java.util.ArrayList;
import java.util.List;

/**
 * A record that owns child records, loaded from the database on first use and kept in order.
 */
public abstract class SormEntity<C> {
	private ArrayList<C> children;

	/** Reads the children from the database (null session: a readable one). */
	protected abstract ArrayList<C> loadChildren(SormSession session);

	/** A new child linked to this record, not stored yet. */
	protected abstract C newChild();

	/** The stored row of a child. */
	protected abstract PersistentDbObject rowOf(C child);

	public final synchronized List<C> getChildren(SormSession session) {
		// Only the first call loads; once the list exists, later sessions passed in are not used.
		if (children == null) {
			children = loadChildren(session);
		}
		return children;
	}

	/** The child whose row has the given _id, or null. */
	public final C getChild(int id) {
		for (C child : getChildren(null)) {
			if (rowOf(child)._id == id) {
				return child;
			}
		}
		return null;
	}

	/** Adds a child, inserted at once so that it has its _id. */
	public final C createChild() {
		List<C> list = getChildren(null);
		C child = newChild();
		// The child is inserted before it joins the list, so it already has the _id that getChild
		// matches on.
		rowOf(child).insert();
		list.add(child);
		return child;
	}

	/** Deletes the child's row and drops it. */
	public void removeChild(C child) {
		rowOf(child).delete();
		// Removal from the list relies on the child's equals.
		getChildren(null).remove(child);
	}
}
