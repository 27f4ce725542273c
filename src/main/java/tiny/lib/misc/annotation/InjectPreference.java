/*
 * Runtime-retained field annotation: resource names the preference key, and the two flags, both
 * false by default, choose which listeners the screen registers.
 */
package tiny.lib.misc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field set to the preference whose key is the string "R.string.name" once the preferences are
 * loaded.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectPreference{
	String resource();

	/** true to make the screen the preference's click listener */
	boolean clickListener() default false;

	/** true to make the screen the preference's change listener */
	boolean changeListener() default false;
}
