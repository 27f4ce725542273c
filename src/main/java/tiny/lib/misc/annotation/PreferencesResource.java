/*
 * Runtime-retained type annotation whose resource element names the preference XML, for reading by
 * reflection.
 */
package tiny.lib.misc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Preference hierarchy a preference screen loads when it is created, as "R.xml.name".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PreferencesResource{
	String resource();
}
