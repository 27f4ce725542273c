/*
 * Opens the SQLite database named by the schema provider and turns on write-ahead logging each
 * time it opens it. It creates every provider table when the database is first created, and adds
 * missing columns and indexes on upgrade. Both paths set DatabaseManager.initialized, so the
 * manager's first writable session skips its own table update.
 */
package tiny.lib.sorm;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.util.List;

import tiny.lib.log.Logger;

/**
 * SqLite open helper.
 * Creates and upgrades the tables of the {@link SchemaProvider}.
 */
final class OpenHelper extends SQLiteOpenHelper {
	final DatabaseManager manager;
	
	private final SchemaProvider schema;

	public OpenHelper(DatabaseManager manager, Context context, SchemaProvider schema) {
		// The database version is the number of schema classes, so adding a schema class to the
		// provider's list raises the version and triggers onUpgrade. With three schemas, for
		// example, the version is 3.
		super(context, schema.name(), null, manager.dbSchemas.size());
		this.manager = manager;
		this.schema = schema;
	}

	@TargetApi(16)
	private static void enableWriteAheadLogging(SQLiteDatabase db){
		// isWriteAheadLoggingEnabled and enableWriteAheadLogging exist only from API 16, so older
		// devices skip this step. A failure to enable it is only logged and does not abort the
		// open.
		if (Build.VERSION.SDK_INT >= 16) {
			if (!db.isWriteAheadLoggingEnabled())
				try {
					db.enableWriteAheadLogging();
				}catch (Exception e) {
					Logger.warn("Failed enabling write ahead logging");
				}			
		}
	}

	@Override
	public final void onOpen(SQLiteDatabase db){
		super.onOpen(db);
		enableWriteAheadLogging(db);
	}

	/** Add all existing tables to the database. */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		enableWriteAheadLogging(db);		
		manager.latestSchema();
		SormSession      session = new SormSession(manager, db, true);
		final List<Class<? extends PersistentDbObject>> tables = manager.schema.tables();
		for (Class<? extends PersistentDbObject> klass : tables) {
			DbSchema.createTable(session, klass);
		}
		DatabaseManager.initialized = true;
	}

	/** Update the schema of all existing tables to the current database version. */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		enableWriteAheadLogging(db);
		SormSession session = new SormSession(manager, db, true);
		manager.latestSchema();			
		DbSchema.updateTables(session, manager.schema);	
		DatabaseManager.initialized = true;
		for (int version = oldVersion + 1; version <= newVersion; version++) {
			final DbSchema schema = manager.schemaAt(version);
		}
		return;
	}
}
