/*
 * Boolean preference stored in MetaPreference's value, starting from false. The summary view is a
 * CheckBox that ignores touches and that refreshCustomView keeps in step with the value. A click
 * on the row flips the value.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

/**
 * Boolean preference shown as a check box; a click on the row toggles it.
 */
public class MetaCheckBoxPreference
    extends MetaPreference {

  private CheckBox checkBox;

  public MetaCheckBoxPreference(
      Context context) {
    super(context);
  }

  public MetaCheckBoxPreference(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public MetaCheckBoxPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
  }

  public boolean isChecked() {
    // The value is cast to Boolean, so it must hold one.
    return (Boolean) getValue();
  }

  public void setChecked(
      boolean checked) {
    setValue(checked);
  }

  @Override
  protected Object getInitialValue() {
    return Boolean.FALSE;
  }

  @Override
  protected View createSummaryView() {
    // The row takes the clicks, so the box only shows the state.
    checkBox = new CheckBox(getContext());
    checkBox.setClickable(false);
    checkBox.setFocusable(false);
    return checkBox;
  }

  @Override
  protected void refreshCustomView(
      View view) {
    // Uses the box made in createSummaryView, so that view must be created before any refresh.
    checkBox.setChecked(isChecked());
  }

  @Override
  protected void onPreferenceClick() {
    setChecked(!isChecked());
  }
}
