package tiny.lib.sorm;

import android.database.Cursor;

/**
 * Mapping from a set of entity fields to database columns.
 */
public final class CursorMapping {
	/** A mapping of cursor column index to corresponding class field. */
	FieldInfo[] columns;

	/**
	 * Slot i holds the field for cursor column i, or null when no field has that name; fillFrom
	 * skips null slots. Array fields are mapped last, so they win a name clash.
	 */
	public CursorMapping(ClassInfo info, Cursor cursor) {
		final int n = cursor.getColumnCount();
		columns = new FieldInfo[n];
		for (int idx = 0; idx < n; idx++) {
			columns[idx] = null; // Absent by default.
		}
		mapFields(info.fields, cursor);
		mapFields(info.arrayFields, cursor);
		if (info.objectFields.length > 0 || info.objectArrayFields.length > 0) {
			throw new RuntimeException("DeSerializing fields of type PersistentObject does not supported");
		}
	}

	private void mapFields(final FieldInfo[] fields, final Cursor cursor) {
		for (FieldInfo field : fields) {
			int i = cursor.getColumnIndex(field.name);
			if (i >= 0) {
				this.columns[i] = field;
				// Array columns are accepted only when their converter can serialize.
				if (field.kind.isArray && !field.converter.isSerializable()) {
					throw new RuntimeException("DeSerializing of " + field.componentTypeName + "[] does not supported");
				}
			}
		}
	}
}
