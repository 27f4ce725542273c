package tiny.lib.misc.util;

import java.lang.reflect.Field;

/**
 * Reads one field by reflection; {@link #exists} is false when no such field was found.
 */
public final class FieldAccessor{
	private final Field field;
	public final boolean exists;

	FieldAccessor(Field field){
		this.field = field;
		this.exists = field != null;
	}

	public Object get(Object target) throws IllegalAccessException{
		return field.get(target);
	}

	public int getInt(Object target) throws IllegalAccessException{
		return field.getInt(target);
	}
}
