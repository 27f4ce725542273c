/*
 * Builds the stored-field layout of an entity class by reflection. It walks the class and its
 * superclasses from the root down and keeps only fields annotated with Column. It sorts these into
 * plain values, arrays of plain values, PersistentDbObject references and arrays of those. Only
 * the first two groups form the column list used for parcelling.
 */
package tiny.lib.sorm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tiny.lib.sorm.annotations.Column;

/**
 * The stored fields of an entity class: those marked {@link Column}, inherited ones (the _id)
 * first. Fields without the annotation are no columns.
 */
public final class ClassInfo {
	/** Plain value fields. */
	public final FieldInfo[] fields;
	/** Arrays of plain values. */
	public final FieldInfo[] arrayFields;
	/** Fields holding a PersistentDbObject, and arrays of them. */
	public final FieldInfo[] objectFields;
	public final FieldInfo[] objectArrayFields;
	private final Class<?> klass;
	private final List<FieldInfo> columns = new ArrayList<FieldInfo>();

	ClassInfo(Class<?> klass) {
		this.klass = klass;
		ArrayList<Class<?>> chain = new ArrayList<Class<?>>();
		// Inserting each class at the front makes the chain run from Object down to klass, so
		// inherited fields come first; for C extending B, the order is Object, B, C.
		for (Class<?> c = klass; c != null; c = c.getSuperclass()) {
			chain.add(0, c);
		}
		ArrayList<FieldInfo> plain = new ArrayList<FieldInfo>();
		ArrayList<FieldInfo> arrays = new ArrayList<FieldInfo>();
		ArrayList<FieldInfo> objects = new ArrayList<FieldInfo>();
		ArrayList<FieldInfo> objectArrays = new ArrayList<FieldInfo>();
		for (Class<?> c : chain) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getAnnotation(Column.class) == null) {
					continue;
				}
				FieldInfo info = new FieldInfo(field);
				// For an array the element type decides the group, so a PersistentDbObject[] field
				// goes to objectArrays while an int[] field goes to arrays.
				boolean object = PersistentDbObject.class.isAssignableFrom(info.kind.isArray ? info.componentType : info.type);
				if (info.kind.isArray) {
					(object ? objectArrays : arrays).add(info);
				} else {
					(object ? objects : plain).add(info);
				}
			}
		}
		fields = plain.toArray(new FieldInfo[0]);
		arrayFields = arrays.toArray(new FieldInfo[0]);
		objectFields = objects.toArray(new FieldInfo[0]);
		objectArrayFields = objectArrays.toArray(new FieldInfo[0]);
		// Object references are left out of columns, so writeToParcel and readFromParcel skip
		// them.
		columns.addAll(plain);
		columns.addAll(arrays);
	}

	/** The fields stored in columns: plain values, then arrays. */
	public Iterable<FieldInfo> columns() {
		return columns;
	}

	/** A new object of the class, made through its no-argument constructor. */
	public Object newInstance() {
		// Any failure, including a missing or inaccessible no-argument constructor, becomes a
		// RuntimeException naming the class.
		try {
			return klass.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new RuntimeException("Can't instantiate " + klass.getName(), e);
		}
	}
}
