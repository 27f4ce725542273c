package tiny.lib.sorm;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

import tiny.lib.sorm.annotations.Index;

/** How to update schema. */
public abstract class DbSchema {
	/**
	 * Creates the table with every non-ignored column, comma-separated, then each declared index.
	 * Used for new databases and for tables missing from an existing one.
	 */
	static void createTable(SormSession db,  Class<? extends PersistentDbObject> klass) {
		ClassInfo classInfo = BaseDbObject.classInfo(klass);
		StringBuilder b = new StringBuilder();
		b.append("CREATE TABLE '");
		b.append(PersistentDbObject.tableName(klass)).append("' (");
		boolean commaRequired = false;
		for (FieldInfo field : classInfo.columns()) {
				if(!field.ignored) {
					if (commaRequired) {
						b.append(", ");
					} else {
						commaRequired = true;
					}
					SchemaUtils.appendColumn(b, field);				
				}
		}
		b.append(")");
		db.execSql(b.toString());
		Index[] indices = SchemaUtils.indexes(klass);
		for (Index index : indices) {
			String indexDef = SchemaUtils.indexSql(klass, index).toString();
			db.execSql(indexDef);
		}
	}

	/**
	 * Creates missing tables, columns and indexes for all table classes of
	 * the schema provider.
	 * 
	 * @param db The database instance to use for all operations on the database
	 * @param schemaProvider the provider to update tables with
	 */
	public static void updateTables(SormSession db, SchemaProvider schemaProvider) {
		SchemaUtils su = new SchemaUtils(db.database);
		final List<Class<? extends PersistentDbObject>> tables = schemaProvider.tables();
		for (Class<? extends PersistentDbObject> table : tables) {
			String tableName = PersistentDbObject.tableName(table);
			// Table and index names are spliced into the SQL text, so they must not contain single
			// quotes.
			String query = "SELECT name FROM sqlite_master " + "WHERE type='table' " + "AND name='" + tableName + "'";
			Cursor cursor = su.database.rawQuery(query, null);
			boolean tableExists = cursor.moveToFirst();
			cursor.close();
			if (!tableExists) {
				createTable(db, table);
				continue;
			}
			List<String> columns = Arrays.asList(su.columnNames(tableName));
			// Only non-ignored columns whose names are missing are added. Existing columns are
			// never altered or dropped.
			for (FieldInfo field : BaseDbObject.classInfo(table).columns()) {
				if (!field.ignored && !columns.contains(field.name)) {
					StringBuilder b = new StringBuilder();
					b.append("ALTER TABLE '");
					b.append(PersistentDbObject.tableName(table)).append("' ADD COLUMN ");
					SchemaUtils.appendColumn(b, field);
					db.execSql(b.toString());						
				}
			}
			// Indexes are matched by name only. An existing index whose definition changed is kept
			// as it is.
			for(Index index: SchemaUtils.indexes(table)) {
				String indexName = index.name();
				query = "SELECT name FROM sqlite_master WHERE type='index' AND name='" + indexName + "'";
				cursor = su.database.rawQuery(query, null);
				boolean indexExists = cursor.moveToFirst();
				cursor.close();
				if(!indexExists) {
					String indexDef = SchemaUtils.indexSql(table, index).toString();
					db.execSql(indexDef);
				}
			}
		}
		return;
	}
}
