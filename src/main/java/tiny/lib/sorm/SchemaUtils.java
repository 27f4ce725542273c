/*
 * Supports table setup. It reads the current column names of a table, appends column definitions
 * derived from each field's TypeInfo and Column annotation, and builds CREATE INDEX statements
 * from a class's Indexes annotation.
 */
package tiny.lib.sorm;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import tiny.lib.sorm.annotations.Column;
import tiny.lib.sorm.annotations.Index;
import tiny.lib.sorm.annotations.Indexes;

/** Reads the existing schema and writes the SQL for columns and indexes. */
public final class SchemaUtils {
	final SQLiteDatabase database;

	public SchemaUtils(SQLiteDatabase database) {
		this.database = database;
	}

	/** The names of the columns the table has now. */
	public String[] columnNames(String table) {
		// A limit of 0 returns no rows but still gives the cursor's column names, so the table's
		// rows are never read.
		Cursor cursor = database.query(table, null, null, null, null, null, null, "0");
		try {
			return cursor.getColumnNames();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Appends a column definition: quoted name, type, then PRIMARY KEY, or NOT NULL with the
	 * declared default (which ALTER TABLE ADD COLUMN needs for a NOT NULL column).
	 */
	public static void appendColumn(StringBuilder b, FieldInfo field) {
		final TypeInfo kind = field.kind;
		b.append('"').append(field.name).append("\" ");
		// Arrays and strings are stored as TEXT, float and double as REAL, and every other kind,
		// including boolean, long and byte, as INTEGER.
		if (kind.isArray || kind.isString) {
			b.append("TEXT");
		} else if (kind.isDouble || kind.isFloat) {
			b.append("REAL");
		} else {
			b.append("INTEGER");
		}
		Column column = field.column;
		// A primary key gets no NOT NULL or default clause, whatever nullable says.
		if (column.primaryKey()) {
			b.append(" PRIMARY KEY");
		} else if (!column.nullable()) {
			// Single quotes in the default are doubled for SQL, so a default of it's is written as
			// 'it''s'.
			b.append(" NOT NULL DEFAULT '").append(column.defaultValue().replace("'", "''")).append('\'');
		}
	}

	/** The indexes the class declares. */
	public static Index[] indexes(Class<?> klass) {
		Indexes indexes = klass.getAnnotation(Indexes.class);
		// A class without Indexes gives an empty array, never null.
		return indexes == null ? new Index[0] : indexes.value();
	}

	/** CREATE INDEX for one declared (non-unique) index. */
	public static CharSequence indexSql(Class<? extends PersistentDbObject> klass, Index index) {
		StringBuilder b = new StringBuilder("CREATE INDEX \"");
		b.append(index.name()).append("\" ON \"").append(PersistentDbObject.tableName(klass)).append("\" (");
		for (int i = 0; i < index.columns().length; i++) {
			// Columns are separated by commas; for columns a and b the statement ends with ("a",
			// "b").
			if (i > 0) {
				b.append(", ");
			}
			b.append('"').append(index.columns()[i].name()).append('"');
		}
		return b.append(')');
	}
}
