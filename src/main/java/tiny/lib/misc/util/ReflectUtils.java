package tiny.lib.misc.util;

import java.lang.reflect.Field;

/**
 * Reflection helpers.
 */
public final class ReflectUtils{
	private ReflectUtils(){}

	/** The named field of the class or of a superclass, made accessible. */
	public static FieldAccessor findField(Class<?> cls, String name){
		for(Class<?> c = cls; c != null; c = c.getSuperclass()){
			try{
				final Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return new FieldAccessor(f);
			}
			catch(NoSuchFieldException e){
				// try the superclass
			}
		}
		return new FieldAccessor(null);
	}
}
