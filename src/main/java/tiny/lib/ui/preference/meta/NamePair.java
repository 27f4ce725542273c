package tiny.lib.ui.preference.meta;

/**
 * holder for pair of values strings
 * 
 */
public final class NamePair {

  /**
   * Key
   */
  String key;

  /**
   * Value
   */
  String value;

  /**
   * Plain key-value holder; nulls are accepted and nothing is validated.
   */
  public NamePair(
      String key,
      String value) {
    super();
    this.key = key;
    this.value = value;
  }
}
