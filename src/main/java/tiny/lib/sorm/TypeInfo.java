/*
 * Reduces a field's class to flags: whether it is an array, and whether it is String or a given
 * primitive or its wrapper. Both int and Integer set isInt, and so on for the others. Any other
 * class, such as Date, leaves every flag except possibly isArray false.
 */
package tiny.lib.sorm;

/** The kind of value a field holds, as the row readers and writers branch on it. */
public final class TypeInfo {
	public final boolean isArray;
	public final boolean isInt;
	public final boolean isBoolean;
	public final boolean isDouble;
	public final boolean isFloat;
	public final boolean isString;
	public final boolean isLong;
	public final boolean isByte;
	public final boolean isShort;

	TypeInfo(Class<?> type) {
		isArray = type.isArray();
		isInt = type == int.class || type == Integer.class;
		isBoolean = type == boolean.class || type == Boolean.class;
		isDouble = type == double.class || type == Double.class;
		isFloat = type == float.class || type == Float.class;
		isString = type == String.class;
		isLong = type == long.class || type == Long.class;
		isByte = type == byte.class || type == Byte.class;
		isShort = type == short.class || type == Short.class;
	}
}
