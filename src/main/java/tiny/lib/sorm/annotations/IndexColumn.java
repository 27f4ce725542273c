/*
 * Names one column of an index, used inside Index.
 */
package tiny.lib.sorm.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A column of an {@link Index}. */
@Retention(RetentionPolicy.RUNTIME)
public @interface IndexColumn {
	String name();
}
