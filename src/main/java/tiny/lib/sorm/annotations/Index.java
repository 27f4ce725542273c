/*
 * Read at runtime from a class's Indexes annotation to build CREATE INDEX.
 */
package tiny.lib.sorm.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** One non-unique index over the given columns. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Index {
	String name();
	IndexColumn[] columns();
}
