package tiny.lib.sorm;

import android.database.Cursor;

import java.util.ArrayList;

/** Query that brings up the result as array. */
public final class ObjectQuery {
	/**
	 * Runs a select query and returns the matching objects as a list.
	 */
	public static <T extends PersistentDbObject> ArrayList<T> query(Class<T> klass, SormSession db, int limit, String order, String condition, String... args) {
		ArrayList<T> list = new ArrayList<T>();
		fetch(klass, db, list, limit, order, condition, args);
		return list;
	}

	/**
	 * Adds the matching objects to the given list and returns the number of
	 * rows the query found. A negative limit loads all rows.
	 * @param limit break loading items at this point.
	 */
	private static <T extends PersistentDbObject> int fetch(Class<T> klass, SormSession db, ArrayList<T> list, int limit, String order, String condition, String... args) {
		final String table = PersistentDbObject.tableName(klass);
		final Cursor cursor = (db  == null ? DatabaseManager.readableSession() : db).query(table, condition, args, order);
		final int count = cursor.getCount();
		int cursorSize = count;
		// The returned count is every row the query found, not the number added. The reserved
		// capacity is capped by limit: 10 rows with limit 3 reserve 3, and a negative limit
		// reserves nothing.
		if (cursorSize > limit) {
			cursorSize = limit;
		}
		if (cursorSize > 0) {
			// Reserve room for the expected number of items.
			list.ensureCapacity(cursorSize);
		}

		try {
			if(cursor.moveToPosition(0)) {
				// One mapping is built per cursor and reused for every row.
				CursorMapping mapping = PersistentDbObject.cursorMapping(klass, cursor);
				ClassInfo classInfo = PersistentDbObject.classInfo(klass);
				do {
					@SuppressWarnings("unchecked")
					T obj = (T)classInfo.newInstance();
					obj.fillFrom(cursor, mapping);
					list.add(obj);
					// The first row is always added, so a limit of 0 still yields one object.
					// Limit 2 stops after two.
					if(limit < 0 || 0 < --limit) {
						continue;
					}
					break;
				} while (cursor.moveToNext());
			}
		} finally {
			// Closed even when a row fails to load.
			cursor.close();
		}
		return count;
	}
}
