package tiny.lib.ui.preference.widgets;

/**
 * Told when the user picks an alpha on a {@link HsvAlphaSelectorView}.
 */
public interface OnAlphaChangedListener {
  /**
   * @param alpha 0 (transparent) to 255 (opaque)
   */
  void onAlphaChanged(int alpha);
}
