package tiny.lib.ui.preference.widgets;

/**
 * Told when the user picks a hue on a {@link HsvHueSelectorView}.
 */
public interface OnHueChangedListener {
  /**
   * @param hue 0 to 360 degrees
   */
  void onHueChanged(float hue);
}
