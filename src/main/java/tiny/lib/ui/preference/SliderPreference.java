/*
 * Edits an integer within minValue..maxValue through a dialog holding a seek bar, a text field and
 * a reset button, and shows prefix, value and suffix in the preference row. Attributes read in the
 * constructors fix the range, default and labels. Dialog input changes only pendingValue, with the
 * seek bar and text field kept in step; onDialogClosed commits pendingValue to currentValue,
 * persisting it, only when confirmed and accepted by the change listener.
 */
package tiny.lib.ui.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import tiny.lib.ui.LayoutIds;
import tiny.lib.ui.Styleables;
import tiny.lib.ui.ViewIds;

/**
 * Seek bar preference to input integer value.
 */
public class SliderPreference extends DialogPreference implements View.OnClickListener, View.OnKeyListener, SeekBar.OnSeekBarChangeListener {
  /**
   * Default value, used when no initial value is given and by the reset button.
   */
  private int defaultValue;
  /**
   * Minimum value that can be input through the widget.
   */
  public int minValue;
  /**
   * Maximum value that can be input through the widget.
   */
  public int maxValue;

  /**
   * Current value of this preference.
   */
  public int currentValue;
  /**
   * Value being edited in the open dialog; committed on a positive close.
   */
  private int pendingValue;
  /**
   * Prefix prepended to the integer value on the widget.
   */
  private String prefix;
  /**
   * Suffix appended after the integer value on the widget.
   */
  public String suffix;

  private SeekBar seekBar;
  private EditText editText;

  public SliderPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public SliderPreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    setDialogLayoutResource(LayoutIds.preference_slider_dialog);
    setWidgetLayoutResource(LayoutIds.preference_slider_widget);
    
    // determine XML defined default value to be used from
    // TypedArray.getInteger()
    int defValue = 100;
    // An android:defaultValue given as a resource reference is resolved through the resources; a
    // literal is read directly, and 100 is used when neither is present.
    int defValueRes = 0;
    if (attrs != null) {
      // check if defaultValue is a reference
      defValueRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
    }
    if (defValueRes != 0) {
      defValue = context.getResources().getInteger(defValueRes);
    } else if (attrs != null) {
      defValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 100);
    }
    
    // Read parameters from attributes
    TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SliderPreference);
    // The styleable default_value attribute, when set, wins over android:defaultValue.
    this.defaultValue = a.getInteger(Styleables.SliderPreference_default_value, defValue);
    // Unset range attributes give 1..199.
    minValue = a.getInteger(Styleables.SliderPreference_min_value, 1);
    maxValue = a.getInteger(Styleables.SliderPreference_max_value, 199);
    prefix = a.getString(Styleables.SliderPreference_widget_prefix);
    suffix = a.getString(Styleables.SliderPreference_widget_suffix);
    a.recycle();
    
    currentValue = pendingValue = this.defaultValue;
  }

  @Override
  public void setDefaultValue(Object defaultValue) {
    super.setDefaultValue(defaultValue);
    // Null resets the default to 0; non-Integer values are rejected.
    if (defaultValue == null) {
      this.defaultValue = 0;
    } else if (defaultValue instanceof Integer) {
      this.defaultValue = (Integer) defaultValue;
    } else {
      throw new ClassCastException("default value must be integer");
    }
  }
  
  /**
   * Sets and persists the value of this preference.
   * @param value  integer value to set as the new value of this preference
   */
  public final void setValue(int value) {
    // Commits at once without consulting the change listener, which only onDialogClosed calls.
    currentValue = value;
    pendingValue = currentValue;
    if (isPersistent()) {
      persistInt(currentValue);
    }
    notifyChanged();
  }

  @Override
  protected void onBindDialogView(View view) {
    super.onBindDialogView(view);
    // The dialog opens on the current value, so a value left by a cancelled dialog is dropped.
    pendingValue = currentValue;
    seekBar = (SeekBar) view.findViewById(ViewIds.library_seek_value);
    // The seek bar runs from 0, so progress is the value minus minValue: with 1..199 the bar's max
    // is 198 and a value of 100 sits at progress 99.
    seekBar.setMax(maxValue - minValue);
    seekBar.setProgress(currentValue - minValue);
    seekBar.setOnSeekBarChangeListener(this);
    
    editText = (EditText) view.findViewById(ViewIds.library_edit_value);
    editText.setText(Integer.toString(currentValue));
    editText.setOnKeyListener(this);
    
    TextView prefixText = (TextView) view.findViewById(ViewIds.library_widget_prefix);
    if (prefix == null) {
      prefixText.setVisibility(View.GONE);
    } else {
      prefixText.setText(prefix);
    }

    TextView suffixText = (TextView) view.findViewById(ViewIds.library_widget_suffix);
    if (suffix == null) {
      suffixText.setVisibility(View.GONE);
    } else {
      suffixText.setText(suffix);
    }

    view.findViewById(ViewIds.library_btn_reset).setOnClickListener(this);
  }

  @Override
  public void onBindView(View view) {
    super.onBindView(view);
    // Row text is prefix, value and suffix joined, with a missing prefix or suffix left out, e.g.
    // prefix "x", value 5 and no suffix give "x5".
    TextView textView = (TextView) view.findViewById(ViewIds.library_widget_value);
    StringBuilder valueBuilder = new StringBuilder();
    if (prefix != null) {
      valueBuilder.append(prefix);
    }
    valueBuilder.append(currentValue);
    if (suffix != null) {
      valueBuilder.append(suffix);
    }
    textView.setText(valueBuilder.toString());
  }

  @Override
  protected void onDialogClosed(boolean positiveResult) {
    super.onDialogClosed(positiveResult);
    // Cancel or a listener veto keeps currentValue; the edit is dropped at the next dialog bind.
    if (positiveResult && callChangeListener(pendingValue)) {
      currentValue = pendingValue;
      if (isPersistent()) {
        persistInt(currentValue);
      }
      notifyChanged();
    }
  }

  @Override
  protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
    // A framework-supplied default overrides the stored one; with restore set, a persisted int
    // wins and the default is only its fallback.
    int value = this.defaultValue;
    if (defaultValue != null) {
      value = (Integer) defaultValue;
    }
    if (restorePersistedValue) {
      value = getPersistedInt(value);
    }
    currentValue = value;
    pendingValue = value;
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == ViewIds.library_btn_reset) {
      // Reset stages the default without committing it; OK still has to be pressed.
      pendingValue = defaultValue;
      seekBar.setProgress(pendingValue - minValue);
      editText.setText(Integer.toString(pendingValue));
    }
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    if (view.getId() == ViewIds.library_edit_value) {
      try {
        // Typed values are clamped into range, e.g. 250 with max 199 becomes 199 at progress 198;
        // the text itself is not rewritten, and unparsable text leaves pendingValue as it was.
        pendingValue = Integer.parseInt(editText.getText().toString());
        if (pendingValue < minValue) {
          pendingValue = minValue;
        }
        if (pendingValue > maxValue) {
          pendingValue = maxValue;
        }
        seekBar.setProgress(pendingValue - minValue);
      } catch (NumberFormatException ignore) {
      }
    }
    // Returning false leaves the key to the edit text's normal handling.
    return false;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Programmatic setProgress calls from onKey, onClick and bind pass fromUser false, so they
    // don't rewrite the text field or loop back; editText is null before the dialog is bound.
    if (fromUser && editText != null) {
      pendingValue = progress + minValue;
      editText.setText(Integer.toString(pendingValue));
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
