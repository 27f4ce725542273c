package tiny.lib.misc.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field set by {@link tiny.lib.misc.app.instance.InstanceRegistry#injectViews} to the view of the
 * given kind.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject{
	ViewIdType type();
}
