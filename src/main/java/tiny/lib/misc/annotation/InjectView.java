/*
 * Runtime-retained field annotation naming a view id. clickListener defaults to false, so the
 * screen only listens when asked.
 */
package tiny.lib.misc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field set to the view with the id "R.id.name" once the content view is set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView{
	String resource();

	/** true to make the screen the view's click listener */
	boolean clickListener() default false;
}
