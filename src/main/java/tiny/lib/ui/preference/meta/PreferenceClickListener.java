package tiny.lib.ui.preference.meta;

/**
 * Interface for listener that are fired when a given preference is clicked.
 */
public interface PreferenceClickListener {

  /**
   * @param source where the event originated
   */
  void onClick(MetaPreference source);

}
