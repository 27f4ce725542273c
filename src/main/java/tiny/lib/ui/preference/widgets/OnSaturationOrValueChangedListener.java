package tiny.lib.ui.preference.widgets;

/**
 * Told when the user picks a saturation and value on a {@link HsvColorValueView}.
 */
public interface OnSaturationOrValueChangedListener {
  /**
   * @param saturation 0 to 1
   * @param value 0 to 1
   */
  void onSaturationOrValueChanged(float saturation, float value);
}
