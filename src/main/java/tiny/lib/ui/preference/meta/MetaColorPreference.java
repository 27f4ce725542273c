/*
 * Color preference whose value is an ARGB int, shown as a swatch. Opening the dialog loads the
 * current color into the hue, saturation/value and alpha controls through refreshDialog. Each
 * control's listener rebuilds a pending color from its own part and the rest of the pending color,
 * then shows it in the sample and the hex text. Only an ok close copies the pending color into the
 * value, so cancelling leaves the stored color unchanged.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import tiny.lib.ui.LayoutIds;
import tiny.lib.ui.ViewIds;
import tiny.lib.ui.preference.widgets.HsvAlphaSelectorView;
import tiny.lib.ui.preference.widgets.HsvColorValueView;
import tiny.lib.ui.preference.widgets.HsvHueSelectorView;
import tiny.lib.ui.preference.widgets.OnAlphaChangedListener;
import tiny.lib.ui.preference.widgets.OnHueChangedListener;
import tiny.lib.ui.preference.widgets.OnSaturationOrValueChangedListener;

/**
 * Color preference (an ARGB int) shown as a swatch and picked in an HSV dialog with alpha
 * (preference_color_picker_dialog).
 */
public class MetaColorPreference
    extends MetaDialogPreference
    implements OnHueChangedListener, OnSaturationOrValueChangedListener, OnAlphaChangedListener {

  private View swatch;

  private HsvAlphaSelectorView alphaSelector;

  private HsvHueSelectorView hueSelector;

  private HsvColorValueView valueView;

  private View colorValueView;

  private TextView hexText;

  /**
   * Color shown in the dialog; it becomes the value when the dialog is confirmed.
   */
  private int pendingColor;

  public MetaColorPreference(
      Context context) {
    super(context);
  }

  public MetaColorPreference(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public MetaColorPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  public int getColor() {
    // The value is cast to Integer, so it must hold one.
    return (Integer) getValue();
  }

  public void setColor(
      int color) {
    setValue(color);
  }

  @Override
  protected Object getInitialValue() {
    return 0;
  }

  @Override
  protected View createSummaryView() {
    View widget = LayoutInflater.from(getContext()).inflate(LayoutIds.preference_color_picker_widget, null);
    swatch = widget.findViewById(ViewIds.library_color_value);
    return widget;
  }

  @Override
  protected void refreshCustomView(
      View view) {
    // Paints the swatch found in createSummaryView.
    swatch.setBackgroundColor(getColor());
  }

  @Override
  protected View createDialogView(
      Context context) {

    View view = LayoutInflater.from(context).inflate(LayoutIds.preference_color_picker_dialog, null);
    alphaSelector = (HsvAlphaSelectorView) view.findViewById(ViewIds.library_color_hsv_alpha);
    hueSelector = (HsvHueSelectorView) view.findViewById(ViewIds.library_color_hsv_hue);
    valueView = (HsvColorValueView) view.findViewById(ViewIds.library_color_hsv_value);
    colorValueView = view.findViewById(ViewIds.library_color_value);
    hexText = (TextView) view.findViewById(ViewIds.library_color_hex);
    // the hex field only shows the color here
    hexText.setEnabled(false);

    // This object listens to all three controls, so every change passes through showPending.
    alphaSelector.setOnAlphaChangedListener(this);
    hueSelector.setOnHueChangedListener(this);
    valueView.setOnSaturationOrValueChanged(this);
    return view;
  }

  @Override
  protected void refreshDialog() {
    float[] hsv = new float[3];
    // Hue and saturation/value come from the stored color, and showPending then sets alpha and
    // resets the pending color to the stored one, discarding edits from an earlier open.
    Color.colorToHSV(getColor(), hsv);
    hueSelector.setHue(hsv[0]);
    valueView.setHSV(hsv);
    showPending(getColor());
  }

  /**
   * Shows the color in the alpha strip, the sample and the hex text.
   */
  private void showPending(
      int color) {

    pendingColor = color;
    alphaSelector.setColor(color);
    alphaSelector.setAlphaValue(Color.alpha(color));
    colorValueView.setBackgroundColor(color);
    // Eight hex digits with alpha first, so opaque red shows as #ffff0000.
    hexText.setText(String.format("#%08x", color));
  }

  @Override
  public void onHueChanged(
      float hue) {

    float[] hsv = new float[3];
    // Only the hue is replaced; saturation, value and alpha stay as they were in the pending
    // color.
    Color.colorToHSV(pendingColor, hsv);
    hsv[0] = hue;
    valueView.setHue(hue);
    showPending(Color.HSVToColor(Color.alpha(pendingColor), hsv));
  }

  @Override
  public void onSaturationOrValueChanged(
      float saturation,
      float value) {

    // the hue comes from the selector, since a gray color has none
    showPending(Color.HSVToColor(Color.alpha(pendingColor), new float[] { hueSelector.getHue(), saturation, value }));
  }

  @Override
  public void onAlphaChanged(
      int alpha) {
    // Alpha replaces the top byte and keeps the RGB bits; alpha 128 with a pending 0xff00ff00
    // gives 0x8000ff00.
    showPending((alpha << 24) | (pendingColor & 0x00ffffff));
  }

  @Override
  protected void onDialogClosed(
      boolean ok) {

    if (ok) {
      setColor(pendingColor);
    }
  }
}
