/*
 * The middle session type between SormSession and SormConnection; it adds no behaviour of its own.
 */
package tiny.lib.sorm;

import android.database.sqlite.SQLiteDatabase;

/** The session type the caches take; every session the manager opens is one. */
public class SormDatabase extends SormSession {
	public SormDatabase(DatabaseManager manager, SQLiteDatabase database, boolean writable) {
		super(manager, database, writable);
	}
}
