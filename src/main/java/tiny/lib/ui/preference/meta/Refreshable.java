package tiny.lib.ui.preference.meta;

/**
 * Implemented by entities whose UI can be refreshed.
 */
public interface Refreshable {

  /**
   * Implementers will refresh the state of the UI
   */
  void refresh();

}
