/*
 * Maps database rows to subclass objects and back by reflection over public fields, whose names
 * must match column names exactly. A subclass declares its columns as public fields and passes a
 * Cursor to the base constructor, which calls fromCursor to fill them. toContentValues goes the
 * other way, and insert uses it to write a row and keep the new row id in _id. toString lists the
 * same public fields for logging. No mapping table is kept, so each call walks the class's fields
 * again.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import tiny.lib.log.Logger;

public class DatabaseObject {

    /**
     * Row id, null on a fresh object, which keeps it out of toContentValues.
     */
    public Integer _id = null;

    public DatabaseObject() {
    }

    public DatabaseObject(Cursor cursor) {
        // This runs before any subclass field initializers, so a subclass field given an initial
        // value would overwrite what the cursor set; the shown subclasses declare theirs without
        // one.
        fromCursor(cursor);
    }

    // Copies each column into the public field of the same name, if one exists.
    public DatabaseObject fromCursor(Cursor cursor) {
        final int count = cursor.getColumnCount();
        Class<?> clazz = this.getClass();

        for (int i = 0; i < count; i++) {
            try {
                // getField finds only public fields, inherited ones included, so an _id column
                // fills the base field; a column with no matching field throws
                // NoSuchFieldException and the catch below skips it.
                Field field = clazz.getField(cursor.getColumnName(i));
                Class<?> ft = field.getType();
                // Wrapper and primitive types are handled alike; a field of any other type, such
                // as byte[], is left unset without error.
                if (ft.equals(Integer.class)) {
                    field.set(this, cursor.getInt(i));
                } else if (ft.equals(int.class)) {
                    field.set(this, cursor.getInt(i));
                } else if (ft.equals(Float.class)) {
                    field.set(this, cursor.getFloat(i));
                } else if (ft.equals(float.class)) {
                    field.set(this, cursor.getFloat(i));
                } else if (ft.equals(Double.class)) {
                    field.set(this, cursor.getDouble(i));
                } else if (ft.equals(double.class)) {
                    field.set(this, cursor.getDouble(i));
                } else if (ft.equals(long.class)) {
                    field.set(this, cursor.getLong(i));
                } else if (ft.equals(Long.class)) {
                    field.set(this, cursor.getLong(i));
                } else if (ft.equals(Short.class)) {
                    field.set(this, cursor.getShort(i));
                } else if (ft.equals(short.class)) {
                    field.set(this, cursor.getShort(i));
                } else if (ft.equals(Boolean.class)) {
                    // Booleans are stored as integers: 1 gives true, while 0 or a negative value
                    // gives false.
                    field.set(this, (cursor.getInt(i) > 0));
                } else if (ft.equals(boolean.class)) {
                    field.set(this, (cursor.getInt(i) > 0));
                } else if (ft.equals(String.class)) {
                    field.set(this, cursor.getString(i));
                }
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }

        return this;
    }

    // Puts every non-null public field into the values, keyed by field name.
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        // getFields returns public fields only, inherited ones included, so _id is written along
        // with each subclass column.
        for (Field field : this.getClass().getFields()) {
            try {
                Object value = field.get(this);

                // Skipping nulls lets the database supply the value; primitive fields come back
                // boxed from get and so are never skipped.
                if (value == null)
                    continue;

                Class<?> fType = field.getType();

                if (fType != null) {
                    // Each type has its own check and at most one matches, so a field of any type
                    // not listed here is left out.
                    if (fType.equals(float.class))      values.put(field.getName(), field.getFloat(this));
                    if (fType.equals(double.class))     values.put(field.getName(), field.getDouble(this));
                    if (fType.equals(boolean.class))    values.put(field.getName(), field.getBoolean(this));
                    if (fType.equals(int.class))        values.put(field.getName(), field.getInt(this));
                    if (fType.equals(long.class))       values.put(field.getName(), field.getLong(this));
                    if (fType.equals(short.class))      values.put(field.getName(), field.getShort(this));
                    if (fType.equals(Float.class))      values.put(field.getName(), (Float) field.get(this));
                    if (fType.equals(Double.class))     values.put(field.getName(), (Double) field.get(this));
                    if (fType.equals(Boolean.class))    values.put(field.getName(), (Boolean) field.get(this));
                    if (fType.equals(Integer.class))    values.put(field.getName(), (Integer) field.get(this));
                    if (fType.equals(Long.class))       values.put(field.getName(), (Long) field.get(this));
                    if (fType.equals(String.class))     values.put(field.getName(), (String) field.get(this));
                    if (fType.equals(Short.class))      values.put(field.getName(), (Short) field.get(this));
                }
            } catch (IllegalAccessException e) {
                // A failure on one field is logged, and the remaining fields are still written.
                Logger.error("CursorWrapperObject.toContentValues", e);
            }
        }

        return values;
    }

    @Override
    public String toString() {
        boolean something = false;
        StringBuilder str = new StringBuilder();
        str.append(super.toString()).append(" {");
        for (Field field : this.getClass().getFields()) {
            try {
                Object value = field.get(this);
                // Each field adds "name: value, ", and String.format prints a null value as null;
                // the field order is whatever getFields returns.
                str.append(String.format("%s: %s, ", field.getName(), value));
                something = true;
            } catch (Exception ignored) {
            }
        }

        // Drop the trailing ", " after the last field.
        if (something && (str.length() > 2))
            str.deleteCharAt(str.length() - 1).deleteCharAt(str.length() - 1);

        // For example, an object with _id 3 and name x gives its class name and hash followed by
        // {_id: 3, name: x}, in getFields order.
        return str.append("}").toString();
    }

    public void insert(SQLiteDatabase db, String tableName) {
        // Clearing _id first keeps it out of toContentValues, so the database assigns a fresh row
        // id.
        _id = null;
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure, so _id becomes
        // -1 when the insert fails.
        _id = (int) db.insert(tableName, null, toContentValues());
    }
}
