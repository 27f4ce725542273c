/*
 * Integer preference chosen with a slider dialog, shown in the list as a prefix, value and suffix
 * row. The value is stored through the base preference as an Integer and kept inside min..max by
 * setMin and setMax. The dialog pairs a numeric text field with a RangeSeekBar: typing moves the
 * bar, dragging rewrites the text, and the ignoreChanges flag stops each from echoing back. Only
 * the OK button commits, taking the bar's position. A reset button in the dialog restores the
 * default value, and the position survives instance state save and restore.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import tiny.lib.misc.layout.LayoutConfigs;
import tiny.lib.misc.util.ResUtils;
import tiny.lib.ui.preference.widgets.RangeSeekBar;
import tiny.lib.ui.widget.AttrUtils;

public class MetaSliderPreference
    extends MetaDialogPreference
    implements TextWatcher, SeekBar.OnSeekBarChangeListener {

  /**
   * Text drawn after the value in both the summary row and the dialog.
   */
  private String suffix;

  private String prefix;

  /**
   * The summary labels stay null until createSummaryView runs; refreshSummary checks for that.
   */
  private TextView valueLabel;

  private TextView suffixLabel;

  private TextView prefixLabel;

  /**
   * Null until the dialog view is first built; refreshDialog does nothing before then.
   */
  private LinearLayout editorLayout;

  private int max;

  private int min;

  /**
   * Set while code writes to editText itself, so onTextChanged skips that text and does not push
   * it into the seek bar.
   */
  private boolean ignoreChanges;

  /**
   * True while the text field shows red for bad input; clearInvalidInput uses it to restore the
   * style only once.
   */
  private boolean invalidInput;

  /**
   * Null unless set from XML or setDefaultValue; the reset button does nothing while it is null.
   */
  Integer defaultValue;

  EditText editText;

  RangeSeekBar seekBar;

  private TextView prefixText;
  private TextView suffixText;

  /**
   * Controls whether the dialog shows the prefix, text field and suffix; the seek bar is always
   * shown.
   */
  private boolean editValueVisible = true;

  public MetaSliderPreference(
      Context context) {

    super(context);
  }

  public MetaSliderPreference(
      Context context,
      AttributeSet attrs) {

    super(context, attrs);
  }

  public MetaSliderPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {

    super(context, attrs, defStyle);
  }

  public void setEditValueVisible(
      boolean visible) {
    this.editValueVisible = visible;

    refreshViews();
  }

  public Integer getDefaultValue() {
    return defaultValue;
  }

  public void setDefaultValue(
      int defaultValue) {
    this.defaultValue = defaultValue;
  }

  public int getMax() {
    return max;
  }

  public void setMax(
      int max) {

    // The new max is never below min, e.g. min 10 and setMax(5) gives max 10; a current position
    // above the new max is pulled down to it.
    this.max = max < min ? min : max;

    if (getPosition() > this.max) {
      setValueDontListen(this.max);
    }
  }

  public int getMin() {
    return min;
  }

  public void setMin(
      int min) {
    // Mirrors setMax: e.g. max 50 and setMin(60) gives min 50, and a position below the new min is
    // raised to it.
    this.min = min > max ? max : min;

    if (getPosition() < this.min) {
      setValueDontListen(this.min);
    }
  }

  public int getPosition() {
    // The stored value must be an Integer, because it is cast and unboxed here.
    return (Integer) super.getValue();
  }

  public void setPosition(
      int value) {

    super.setValue(value);
  }

  @Override
  protected final Object getInitialValue() {
    // The initial value is the current min, as a boxed Integer.
    return min;
  }

  /**
   * Builds a centred horizontal row of prefix, value and suffix labels; refreshSummary fills their
   * text.
   */
  @Override
  protected final View createSummaryView() {
    final Context context = getContext();
    final LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    layout.setLayoutParams(LayoutConfigs.create(LayoutConfigs.MATCH, LayoutConfigs.MATCH).linearParams);

    final LinearLayout.LayoutParams params = LayoutConfigs
        .create(LayoutConfigs.WRAP, LayoutConfigs.WRAP).linearParams;

    prefixLabel = new TextView(context);
    prefixLabel.setTextAppearance(context, android.R.style.TextAppearance_Medium);

    valueLabel = new TextView(context);
    valueLabel.setTextAppearance(context, android.R.style.TextAppearance_Medium);

    suffixLabel = new TextView(context);
    suffixLabel.setTextAppearance(context, android.R.style.TextAppearance_Medium);

    layout.addView(prefixLabel, params);
    layout.addView(valueLabel, params);
    layout.addView(suffixLabel, params);

    return layout;
  }

  @Override
  protected final void loadAttributes(
      AttributeSet attrs,
      int defStyle) {

    super.loadAttributes(attrs, defStyle);

    // The range is reset to 0..100 before reading, so the clamping setters below start from known
    // bounds; e.g. maxLevel 50 alone gives 0..50.
    max = 100;
    min = 0;

    TypedArray a;

    // read max from XML...
    a = AttrUtils.obtain(
        getContext(),
        attrs,
        android.R.attr.maxLevel);

    if (a != null) {
      if (a.hasValue(0)) {
        // Max is read before min, so a min larger than max is clamped to it: maxLevel 50 with
        // minLevel 60 ends as 50..50.
        setMax(a.getInt(0, 100));
      }

      a.recycle();
    }

    // read min from XML...
    a = AttrUtils.obtain(
        getContext(),
        attrs,
        android.R.attr.minLevel);

    if (a != null) {
      if (a.hasValue(0)) {
        setMin(a.getInt(0, 0));
      }

      a.recycle();
    }

    // read defaultValue from XML...
    a = AttrUtils.obtain(
        getContext(),
        attrs,
        android.R.attr.defaultValue);

    if (a != null) {
      if (a.hasValue(0)) {
        // An XML default also becomes the current position, and it is what the reset button
        // returns to.
        defaultValue = a.getInt(0, 0);
        setValueDontListen(defaultValue);
      }

      a.recycle();
    }
  }

  @Override
  protected final void onPrepare() {
    // do nothing...
  }

  @Override
  protected void onRestoreInstanceState(
      Parcelable state) {

    // Only an exact SliderSavedState is unpacked; a subclass or any other state goes to the
    // superclass unchanged.
    if (state == null || !state.getClass().equals(SliderSavedState.class)) {
      // Didn't save state for us in onSaveInstanceState
      super.onRestoreInstanceState(state);
      return;
    }

    final SliderSavedState myState = (SliderSavedState) state;
    super.onRestoreInstanceState(myState.getSuperState());
    // The saved position goes back in through setPosition after the superclass state is restored.
    setPosition(myState.position);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    final SliderSavedState myState = new SliderSavedState(superState);
    myState.position = getPosition();
    return myState;
  }

  /**
   * The given view is not used; only the summary labels are updated.
   */
  @Override
  protected final void refreshCustomView(
      View view) {

    refreshSummary();
  }

  /**
   * Builds the dialog content: a top row of reset button, a weighted empty spacer that pushes the
   * rest to the right, then prefix, number field and suffix, with the seek bar below.
   */
  @Override
  protected final View createDialogView(
      Context context) {

    editorLayout = new LinearLayout(context);
    editorLayout.setOrientation(LinearLayout.VERTICAL);
    editorLayout.setLayoutParams(LayoutConfigs.create(LayoutConfigs.MATCH, LayoutConfigs.WRAP).linearParams);
    editorLayout.setPadding(10, 5, 10, 5);

    final LinearLayout ll = new LinearLayout(context);
    ll.setOrientation(LinearLayout.HORIZONTAL);
    ll.setGravity(Gravity.CENTER_VERTICAL);
    ll.setPadding(0, 0, 0, 5);

    final Button resetButton = new Button(context);
    resetButton.setText(ResUtils.getString(context, "reset", "Reset"));
    resetButton.setOnClickListener(new ResetClickListener(this));

    prefixText = new TextView(context);
    prefixText.setTextAppearance(context, android.R.style.TextAppearance_Medium);

    editText = new EditText(context);
    editText.setTextAppearance(context, android.R.style.Widget_EditText);
    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    editText.addTextChangedListener(this);
    editText.setMinWidth(64);

    suffixText = new TextView(context);
    suffixText.setTextAppearance(context, android.R.style.TextAppearance_Medium);

    ll.addView(resetButton, LayoutConfigs.WRAP, LayoutConfigs.WRAP);
    ll.addView(new ImageView(context), new LinearLayout.LayoutParams(
        LayoutConfigs.WRAP,
        LayoutConfigs.WRAP,
        1.0f));

    ll.addView(prefixText, LayoutConfigs.WRAP, LayoutConfigs.WRAP);
    ll.addView(editText, LayoutConfigs.WRAP, LinearLayout.LayoutParams.WRAP_CONTENT);
    ll.addView(suffixText, LayoutConfigs.WRAP, LayoutConfigs.WRAP);

    editorLayout.addView(ll, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    seekBar = new RangeSeekBar(context);
    seekBar.setOnSeekBarChangeListener(this);
    editorLayout.addView(seekBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    // The text is seeded under the guard because the seek bar has no range yet, and onTextChanged
    // would otherwise move it.
    ignoreChanges = true;

    // init dialog...
    prefixText.setText(prefix);
    suffixText.setText(suffix);
    editText.setText(Integer.toString(getPosition()));

    ignoreChanges = false;

    // The range is set before the position, so the bar places the position against the current
    // bounds.
    seekBar.setMax(getMax());
    seekBar.setMin(getMin());
    seekBar.setPosition(getPosition());

    return editorLayout;
  }

  @Override
  protected final void onDialogClosed(
      boolean positiveResult) {

    // The seek bar, not the text, is committed. Text that was rejected (for example 150 with max
    // 100) never reached the bar, so the bar's last valid position is saved.
    if (positiveResult) {
      setValue(Integer.valueOf(seekBar.getPosition()));
    }
  }

  @Override
  protected final void refreshDialog() {

    // Before createDialogView has run there are no editor widgets to update.
    if (editorLayout != null) {
      ignoreChanges = true;

      prefixText.setVisibility(editValueVisible ? VISIBLE : GONE);
      suffixText.setVisibility(editValueVisible ? VISIBLE : GONE);
      editText.setVisibility(editValueVisible ? VISIBLE : GONE);

      prefixText.setText(prefix);
      suffixText.setText(suffix);
      // The text is refreshed under the guard; the seek bar is then updated directly from the
      // stored position.
      editText.setText(Integer.toString(getPosition()));

      ignoreChanges = false;

      seekBar.setMax(getMax());
      seekBar.setMin(getMin());
      seekBar.setPosition(getPosition());
    }
  }

  @Override
  protected final void onDialogCreated(
      AlertDialog dialog) {

    super.onDialogCreated(dialog);
    // The title the builder set is cleared, so the slider dialog has no title bar.
    dialog.setTitle(null);
    // The soft keyboard stays hidden when the dialog opens, even though it contains a text field.
    dialog.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  private void refreshSummary() {
    // The three summary labels are created together, so checking one of them is enough.
    if (prefixLabel != null) {
      prefixLabel.setText(prefix);
      suffixLabel.setText(suffix);
      valueLabel.setText(Integer.toString(getPosition()));
    }
  }

  // region MetaSliderPreference

  /**
   * Set the text used as suffix
   * 
   * @param suffix
   */
  public void setWidgetSuffix(
      String suffix) {
    this.suffix = suffix;

    // This setter updates only the summary labels; setSuffix below calls refreshViews instead.
    refreshSummary();
  }

  // region TextWatcher

  @Override
  public void beforeTextChanged(
      CharSequence s, int start,
      int count, int after) {
  }

  @Override
  public void onTextChanged(
      CharSequence s, int start,
      int before, int count) {

    // Skipped while code is writing the text itself; user typing with min 0 and max 100 turns "42"
    // into bar position 42.
    if (!ignoreChanges && s != null) {
      try {
        // Empty or non-numeric text throws NumberFormatException here and is marked invalid in the
        // same way as an out-of-range number.
        int val = Integer.parseInt(s.toString());
        if (val > max || val < min) {
          // Out-of-range numbers are thrown so they reach the same catch block that marks the
          // field red; the seek bar keeps its last position.
          throw new RuntimeException("Error in value boundaries!");
        }

        seekBar.setPosition(val);

        clearInvalidInput();
      } catch (Exception e) {
        // mark the input as invalid
        editText.setTextColor(Color.RED);
        invalidInput = true;
      }
    }
  }

  @Override
  public void afterTextChanged(
      Editable s) {
  }

  // endregion TextWatcher

  // region OnSeekBarChangeListener

  @Override
  public void onProgressChanged(
      SeekBar seekBar,
      int progress,
      boolean fromUser) {

    // Only user drags are echoed into the text, and the guard stops that echo from looping back
    // through onTextChanged. The dragged value is valid, so a red text turns normal again.
    if (fromUser) {
      // disable event from editText
      ignoreChanges = true;
      editText.setText(Integer.toString(progress));
      ignoreChanges = false;
      clearInvalidInput();
    }
  }

  /**
   * The style is restored by reapplying the EditText text appearance, which also replaces the red
   * colour.
   */
  private void clearInvalidInput() {
    if (invalidInput) {
      editText.setTextAppearance(getContext(), android.R.style.Widget_EditText);
      invalidInput = false;
    }
  }

  /**
   * Set the suffix to append after the value of the slider
   * 
   * @param suffix
   */
  public void setSuffix(
      String suffix) {
    this.suffix = suffix;

    refreshViews();
  }

  @Override
  public void onStartTrackingTouch(
      SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(
      SeekBar seekBar) {
  }

  // endregion OnSeekBarChangeListener

  // endregion MetaSliderPreference

  // region IntPreference

  public int getInt() {
    // Same value as getPosition.
    return getPosition();
  }

  public void setInt(
      int value) {

    setPosition(value);
  }

  // endregion IntPreference

}
