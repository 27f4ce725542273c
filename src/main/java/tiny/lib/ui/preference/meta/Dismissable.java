package tiny.lib.ui.preference.meta;

/**
 * Define an entity that depending on some conditions can be or not dismissed
 * 
 */
public interface Dismissable {

  /**
   * @return <code>true</code> if this object can be dismissed now
   */
  boolean shouldDismiss();
}
