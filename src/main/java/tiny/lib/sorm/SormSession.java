/*
 * Thin wrapper over one SQLiteDatabase for running SQL and queries. The static getConnection asks
 * DatabaseManager for a writable session and casts it to SormConnection.
 */
package tiny.lib.sorm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Access to the database through one of the {@link DatabaseManager}'s helpers. */
public class SormSession {
	public final SQLiteDatabase database;

	public SormSession(DatabaseManager manager, SQLiteDatabase database, boolean writable) {
		this.database = database;
	}

	public void execSql(String sql) {
		database.execSQL(sql);
	}

	/** All columns of the rows matching the condition, in the given order (both may be null). */
	public Cursor query(String table, String condition, String[] args, String order) {
		// A null projection selects all columns; grouping and having are not used.
		return database.query(table, null, condition, args, null, null, order);
	}

	/** Opens the database when needed, setting up its tables, and gives a writable session. */
	public static SormConnection getConnection() {
		return (SormConnection) DatabaseManager.writableSession();
	}
}
