/*
 * Runtime-retained field annotation read through reflection by ClassInfo and SchemaUtils; only
 * fields that carry it are stored.
 */
package tiny.lib.sorm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field stored in a column of the same name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	boolean primaryKey() default false;
	/**
	 * Nullable by default; false adds NOT NULL together with defaultValue.
	 */
	boolean nullable() default true;
	/** The column's SQL default; a NOT NULL column always gets one. */
	String defaultValue() default "";
}
