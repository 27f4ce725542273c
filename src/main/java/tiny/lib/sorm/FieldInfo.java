/*
 * Captures one reflected entity field: its name, declared type and TypeInfo, its Column annotation
 * and whether it is transient. For arrays it also keeps the element type and a Converter that
 * turns element text back into values. The field is made accessible once, so get and set work on
 * private fields.
 */
package tiny.lib.sorm;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import tiny.lib.sorm.annotations.Column;

/** One stored field of an entity class: its column name, type and column options. */
public final class FieldInfo {
	public final String name;
	public final Class<?> type;
	public final TypeInfo kind;
	public final Column column;
	/** Transient fields are neither created as columns nor written. */
	public final boolean ignored;
	/** The element type of an array field, else null. */
	public final Class<?> componentType;
	public final String componentTypeName;
	public final Converter converter;
	private final Field field;

	FieldInfo(Field field) {
		field.setAccessible(true);
		this.field = field;
		name = field.getName();
		type = field.getType();
		kind = new TypeInfo(type);
		column = field.getAnnotation(Column.class);
		ignored = Modifier.isTransient(field.getModifiers());
		componentType = type.getComponentType();
		componentTypeName = componentType == null ? null : componentType.getName();
		// A converter is made for every field; for a non-array field the element type is null and
		// its parser stays null.
		converter = new Converter(componentType);
	}

	public void set(Object o, Object value) throws IllegalAccessException {
		field.set(o, value);
	}

	public Object get(Object o) throws IllegalAccessException {
		return field.get(o);
	}

	/** Reads array elements back from their text through the element type's static valueOf. */
	public static final class Converter {
		/** Takes the element's text and gives its value; null when the element type has none. */
		public final Method parser;

		Converter(Class<?> elementType) {
			Method method = null;
			if (elementType != null) {
				try {
					if (elementType == String.class) {
						// String is matched first and gets valueOf(Object), which returns the text
						// unchanged.
						method = String.class.getMethod("valueOf", Object.class);
					} else {
						// A primitive has no valueOf, so the wrapper class is found by reading
						// element 0 of a new one-element array, which autoboxes; for int[] this
						// gives Integer, and Integer.valueOf(String) becomes the parser.
						Class<?> boxed = elementType.isPrimitive() ? Array.get(Array.newInstance(elementType, 1), 0).getClass() : elementType;
						method = boxed.getMethod("valueOf", String.class);
					}
				} catch (NoSuchMethodException e) {
					// not serializable
				}
			}
			parser = method;
		}

		public boolean isSerializable() {
			return parser != null;
		}
	}
}
