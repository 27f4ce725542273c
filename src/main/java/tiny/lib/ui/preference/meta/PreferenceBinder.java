/*
 * Contract for updating a holder's view from a preference's current state.
 */
package tiny.lib.ui.preference.meta;

public interface PreferenceBinder {

  void bind(
      MetaPreference metaPreference,
      BinderHolder binderHolder);
}
