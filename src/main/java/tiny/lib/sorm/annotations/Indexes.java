/*
 * Class-level container of Index entries read by SchemaUtils.indexes; without it a class has no
 * indexes.
 */
package tiny.lib.sorm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The (non-unique) indexes of a table. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Indexes {
	Index[] value();
}
