/*
 * Maps one table row to the public fields of a subclass. Loading reads a cursor row through a
 * cached column-to-field mapping, and saving turns the fields into ContentValues. A negative _id
 * inserts a new row and stores the generated key; any other _id updates the row with that key.
 * Array fields are stored as one pipe-separated string, and most database failures are rethrown as
 * SormException. Reads and writes go through DatabaseManager sessions unless a session is passed
 * in.
 */
package tiny.lib.sorm;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import tiny.lib.misc.util.StringUtils;
import tiny.lib.sorm.annotations.Column;
import tiny.lib.sorm.annotations.Table;
import tiny.lib.sorm.observers.ChangeObserver;
import tiny.lib.sorm.observers.Notifier;
import tiny.lib.sorm.exceptions.SormException;

/**
 * Base for entities stored one per row in the table named by Table, keyed by the "_id" column.
 * A negative _id means the object has no row yet.
 */
public class PersistentDbObject extends BaseDbObject {
	/**
	 * When true, the insert, update and delete paths skip the observer lookup.
	 */
	private static boolean mNotifyDisabled = false;
	public final static String ID = "_id";
	public final static int ID_NONE = 0;
	/**
	 * One observer per entity class; synchronized because rows may be saved from several threads.
	 */
	private static Map<Class<?>,ChangeObserver<Object>> OBSERVERS = Collections.synchronizedMap(new HashMap<Class<?>,ChangeObserver<Object>>());
	private Notifier<Object> updateNotifier = new UpdateNotifier(this);
	private Notifier<Object> deleteNotifier = new DeleteNotifier(this);
	private Notifier<Object> insertNotifier = new InsertNotifier(this);
	
	/**
	 * Each cursor instance is keyed once, whatever class asks, and entries drop out once the
	 * cursor is no longer strongly reachable.
	 */
	private static WeakHashMap<Cursor,CursorMapping> cursorsMap = new WeakHashMap<Cursor,CursorMapping>();

	/**
	 * Builds the column mapping only on the first request for a cursor, so rows read from the same
	 * cursor reuse the same mapping.
	 */
	protected static synchronized CursorMapping cursorMapping(Class<?> klass, Cursor cursor) {
		CursorMapping mapping = cursorsMap.get(cursor);
		if(mapping == null) {
			mapping = new CursorMapping(classInfo(klass), cursor);
			cursorsMap.put(cursor, mapping);
		}
		return mapping;
	}
	
	private static HashMap<Class<?>,String> tableNames = new HashMap<Class<?>,String>(); 
	
	/**
	 * Reads the Table annotation once per class and caches the name. Only a name that passes the
	 * emptiness check is cached, so a failing class throws again on every call.
	 */
	public synchronized static String tableName(Class<?> klass) {
		String tableName = tableNames.get(klass);
		if(tableName == null) {
			Table annotation = klass.getAnnotation(Table.class);
			if (annotation != null) {
				tableName = annotation.name();
			}
			if (StringUtils.isEmpty(tableName)) {
				throw new RuntimeException(klass.getName()+ " does not define Table annotation");
			}
			tableNames.put(klass, tableName);
		}
		return tableName;
	}

	/**
	 * Starts at -1 so that save() inserts an object that has never been stored.
	 */
	@Column(primaryKey = true)
	public int _id = -1;

	/**
	 * Columns without a mapped field are skipped. Each value is first read as a string so that SQL
	 * NULL can be detected and set as null for any field type.
	 */
	protected final BaseDbObject fillFrom(Cursor cursor, CursorMapping cursorMapping) {
		final int columnCount = cursorMapping.columns.length;
		for (int i = 0; i < columnCount; i++) {
			try {
				FieldInfo info = cursorMapping.columns[i];
				if (info == null) {
					continue;
				}
				String strValue = cursor.getString(i);
				if(strValue == null) {
					info.set(this, null);
					continue;
				}
				final TypeInfo kind = info.kind;
				// Arrays are stored as "|a|b|". The first pass counts the pipes after index 0 to
				// size the array; the second cuts out the text between pipes and parses it. For
				// "|1|2|" this gives a length of 2 with elements "1" and "2", while "|" gives an
				// empty array.
				if (kind.isArray) {
					int len = strValue.length();
					int arrlen = 0;
					for (int pos = 1; pos < len;) {
						pos = strValue.indexOf('|', pos);
						if (pos >= 0) {
							arrlen += 1;
							pos += 1;
						} else {
							break;
						}
					}
					Object value = Array.newInstance(info.componentType, arrlen);
					arrlen = 0;
					// The parser is invoked with a null receiver, so it must be a static method
					// taking the element text.
					Method parser = info.converter.parser;
					parser.setAccessible(true);
					for (int pos = 1; pos < len;) {
						int next = strValue.indexOf('|', pos);
						if (next >= 0) {
							String elem = strValue.substring(pos, next);
							pos = next + 1;
							Array.set(value, arrlen++, parser.invoke(null, elem));
						} else {
							break;
						}
					}
					info.set(this, value);
				} else {
					Object value = null;
					if (kind.isInt) {
						value = cursor.getInt(i);
					} else if (kind.isBoolean) {
						// Booleans are stored as integers, and any non-zero value reads as true.
						value = cursor.getInt(i) != 0;
					} else if (kind.isDouble) {
						value = cursor.getDouble(i);
					} else if (kind.isFloat) {
						value = cursor.getFloat(i);
					} else if (kind.isString) {
						value = strValue;
					} else if (kind.isLong) {
						value = cursor.getLong(i);
					} else if (kind.isByte) {
						// Bytes are read as a short and narrowed, so values outside -128..127 wrap
						// around.
						value = (byte)cursor.getShort(i);
					} else if (kind.isShort) {
						value = cursor.getShort(i);
					} else {
						throw new RuntimeException("Unsupported type " + info.type + " of field " + getClass().getName() + "." + info.name);
					}
					info.set(this, value);
				}
			} catch (Exception e) {
				// Any failure on a column, including reflection and parse errors, aborts the whole
				// fill with the class name in the message.
				throw new RuntimeException("DeSerialization of " + getClass().getName() + " failed", e);
			}
		}
		// Runs only after every column has been applied.
		afterRead();
		return this;
	}

	/**
	 * Calls beforeWrite first so the hook can adjust fields before they are read. _id is left out,
	 * so an insert gets a key generated by SQLite and an update never changes the key.
	 */
	private ContentValues toContentValues() {
		beforeWrite();
		ContentValues values = new ContentValues();
		ClassInfo classInfo = classInfo(getClass());
		try {
			for (FieldInfo info : classInfo.fields) {
				if(PersistentDbObject.ID.equals(info.name) || info.ignored) {
					continue;
				}
				Object value = info.get(this);
				String key = info.name;
				if(value == null) {
					values.putNull(key);
				} else {
					final TypeInfo kind = info.kind;
					if (kind.isInt) {
						values.put(key, (Integer)value);
					} else if (kind.isBoolean) {
						values.put(key, (Boolean)value);
					} else if (kind.isDouble) {
						values.put(key, (Double)value);
					} else if (kind.isFloat) {
						values.put(key, (Float)value);
					} else if (kind.isString) {
						values.put(key, (String)value);
					} else if (kind.isLong) {
						values.put(key, (Long)value);
					} else if (kind.isByte) {
						values.put(key, (Byte)value);
					} else if (kind.isShort) {
						values.put(key, (Short)value);
					} else {
						throw new RuntimeException("Unsupported type " + info.type + " of field " + getClass().getName() + "." + info.name);
					}
				}
			}
			for (FieldInfo info : classInfo.arrayFields) {
				Object value = info.get(this);
				String key = info.name;
				if(value == null) {
					values.putNull(key);
				} else {
					if(!info.converter.isSerializable()) {
						throw new RuntimeException("Serializing of " + info.componentTypeName + "[] does not supported");
					}
					StringBuilder b = new StringBuilder();
					final int arrLen = Array.getLength(value);
					for (int ix = 0; ix < arrLen; ix++) {
						Object elem = Array.get(value, ix);
						// Each element is preceded by a pipe, a null element leaves an empty slot,
						// and one closing pipe ends the string. For example, [1, null, 3] becomes
						// "|1||3|".
						b.append('|');
						if(elem != null) {
							b.append(elem.toString());				
						}
					}
					b.append('|');
					values.put(key, b.toString());
				}
			}
			// Checked only after the other fields are converted, so any class with object fields
			// fails on every save.
			if (classInfo.objectFields.length > 0 || classInfo.objectArrayFields.length > 0) {
				throw new RuntimeException("Serializing fields of type PersistentObject does not supported");
			}
			return values;
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Serializing problems", e);
		}
	}

	/** Save object to database */
	public final int save() {
		final SormSession session = DatabaseManager.writableSession();
		final String table     = tableName(getClass());
		return saveRow(session, table);
	}

	private int saveRow(SormSession session, String table)
	{
		try {
			// A negative _id means there is no row yet. Zero and positive ids take the update
			// path, which matches on _id.
			if (this._id < 0) {
				insertRow(session, table);
			} else {
				String id = Integer.toString(_id);
				session.database.update(table, toContentValues(), ID + " = ?", new String[] { id });
				if(!mNotifyDisabled) {
					OBSERVERS.get(getClass());
				}
			}
		} catch (Exception x) {
			throw new SormException(x);
		}
		return this._id;
	}

	/** Load object from database. */
	public final boolean load() {
		final SormSession session = DatabaseManager.readableSession();
		return loadRow(session, tableName(getClass()), null, null);
	}

	public final boolean load(SormSession session, final int id) {
		return loadRow(session, tableName(getClass()), ID + "=?", new String[] { Integer.toString(id) });
	}

	private boolean loadRow(SormSession session, String table, String condition, String[] args) {
		boolean ok = false;
		// Without a condition, a non-positive _id returns false and never queries the database.
		if (this._id > 0 || condition != null) {
			Cursor cursor = null;
			try {
				if (condition != null) {
					cursor = session.query(table, condition, args, null);
				} else {
					cursor = session.query(table, ID + " = ?", new String[] { Integer.toString(this._id) }, null);
				}
				// Only the first matching row is used.
				ok = cursor.moveToFirst();
				if (ok) {
					CursorMapping cursorMapping = cursorMapping(getClass(), cursor);
					fillFrom(cursor, cursorMapping);
				}
			} catch (Exception x) {
				throw new SormException(x);
			} finally {
				// The cursor is closed even when filling fails.
				if (cursor != null) cursor.close();
			}
		}
		return ok;
	}

	/** Delete object from database. */
	public final boolean delete() {
		final SormSession session = DatabaseManager.writableSession();
		return deleteRow(session, tableName(this.getClass()));
	}

	public final boolean delete(SormSession session) {
		return deleteRow(session, tableName(this.getClass()));
	}

	private boolean deleteRow(SormSession session, String table)
	{
		try {
			String id = Integer.toString(_id);
			// Reports true only if at least one row was removed. _id is left unchanged, so a later
			// save() updates rather than inserts.
			boolean deleted = session.database.delete(table, ID + " = ?", new String[] { id }) > 0;
			if(deleted){
				if(!mNotifyDisabled) {
					OBSERVERS.get(getClass());
				}
			}
			return deleted;
		} catch (Exception x) {
			throw new SormException(x);
		}
	}

	private int insertRow(SormSession session, String table) {
		try {
			// SQLiteDatabase.insert returns -1 on failure. That value is stored in _id and
			// rejected below, outside the try, so the bare SormException is not wrapped.
			this._id = (int)session.database.insert(table, null, toContentValues());
			if (_id >= 0 && !mNotifyDisabled) {
				OBSERVERS.get(getClass());
			}
		} catch (Exception x) {
			throw new SormException(x);
		}
		if (_id < 0) {
			throw new SormException();
		}
		return _id;
	}

	/** Inserts the object as a new row, whatever its _id, and returns the new _id. */
	public final int insert() {
		return insertRow(DatabaseManager.writableSession(), tableName(getClass()));
	}

	/**
	 * Unlike saveRow, this treats ID_NONE (0) as new as well.
	 */
	public final boolean isNew() {
		return _id <= 0;
	}

	/**
	 * Both objects must be of the same class. The values are copied by writing this object to a
	 * Parcel and reading it into dest, and dest's own _id is then restored so that dest keeps its
	 * row.
	 */
	public final void copyTo(PersistentDbObject dest) {
		int id = dest._id;
		if (dest.getClass() != this.getClass()) {
			throw new RuntimeException("Can't do copyTo() from " + this.getClass() + " to " + dest.getClass());
		}
		Parcel src = Parcel.obtain();
		writeToParcel(src);
		// The position must be rewound to 0 before reading, otherwise dest would read from the end
		// of the written data.
		src.setDataPosition(0);
		dest.readFromParcel(src);
		src.recycle();
		dest._id = id;
	}

	/** Takes src's values and its row (its _id): the opposite of copyTo. */
	public final void copyFrom(PersistentDbObject src) {
		src.copyTo(this);
		_id = src._id;
	}
}
