package tiny.lib.misc.helpers;

/**
 * The default {@link Factory}.
 */
public class DefaultFactory implements Factory{
}
