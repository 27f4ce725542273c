package tiny.lib.misc.helpers;

/**
 * The application's factory type, bound to an implementation through
 * {@link tiny.lib.misc.ClassResolver}.
 */
public interface Factory{
}
