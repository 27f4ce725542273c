/*
 * The session subclass that getConnection casts to; it adds nothing to SormDatabase but its type.
 */
package tiny.lib.sorm;

import android.database.sqlite.SQLiteDatabase;

/** The session type {@link SormSession#getConnection()} gives; every session the manager opens is one. */
public class SormConnection extends SormDatabase {
	public SormConnection(DatabaseManager manager, SQLiteDatabase database, boolean writable) {
		super(manager, database, writable);
	}
}
