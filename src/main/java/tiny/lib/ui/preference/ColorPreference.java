/*
 * Lets the user pick an ARGB color in a dialog with a hue selector, a saturation/value panel, an
 * alpha selector and a hex text field, and shows the chosen color as a swatch in the preference
 * row. Every edit in the dialog funnels into updateViews, which records it as pendingColor and
 * pushes it to the other widgets, while the updating flag makes the hex field's watcher ignore
 * those programmatic changes. pendingColor becomes color, is persisted and is reported only when
 * the dialog closes positively and the change listener accepts it; setColor commits at once
 * instead.
 */
package tiny.lib.ui.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import tiny.lib.misc.ClassResolver;
import tiny.lib.ui.LayoutIds;
import tiny.lib.ui.ViewIds;
import tiny.lib.ui.preference.widgets.HsvAlphaSelectorView;
import tiny.lib.ui.preference.widgets.HsvColorValueView;
import tiny.lib.ui.preference.widgets.HsvHueSelectorView;
import tiny.lib.ui.preference.widgets.OnAlphaChangedListener;
import tiny.lib.ui.preference.widgets.OnHueChangedListener;
import tiny.lib.ui.preference.widgets.OnSaturationOrValueChangedListener;

/**
 * Preference for choosing a color.
 */
public final class ColorPreference extends DialogPreference implements TextWatcher, OnHueChangedListener, OnSaturationOrValueChangedListener, OnAlphaChangedListener {
	
	/**
	 * Committed color, drawn on the row swatch and persisted; pendingColor holds the dialog's edit
	 * until it is accepted.
	 */
	public int color;
	private boolean alphaEnabled;
	private int defaultColor;
	private int pendingColor;
  
	private HsvAlphaSelectorView alphaSelector;
	private HsvColorValueView valueView;
	private HsvHueSelectorView hueSelector;
	EditText hexEditText;
	private View colorValueView;

	/**
	 * Set while the views are being updated, so that the resulting text changes are ignored.
	 */
	private boolean updating;

	/**
	 * Red foreground span laid over the whole hex text while it can't be parsed, and removed once
	 * it parses.
	 */
	private ForegroundColorSpan errorSpan;

	protected ColorPreference() {
		super(null);
	}

	/**
	 * Inflated from XML. Hex text the dialog can't read is shown red.
	 */
	public ColorPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(LayoutIds.preference_color_picker_dialog);
		setWidgetLayoutResource(LayoutIds.preference_color_picker_widget);
		errorSpan = new ForegroundColorSpan(Color.RED);
	}
	
	/**
	 * Commits a color directly, without the dialog and without asking the change listener, and
	 * refreshes any bound dialog widgets.
	 */
	public final void setColor(int color) {
		this.color = color;
		updateViews(color, false, false, false);
		if(this.isPersistent()) {
			this.persistInt(this.color);
		}
		this.notifyChanged();
	}
	
	@Override
	public final void setDefaultValue(Object defaultValue) {
		super.setDefaultValue(defaultValue);
		// A null default means 0, which is fully transparent black; anything other than an Integer
		// is rejected.
		if(defaultValue == null) {
			this.defaultColor = 0;
		} else if(defaultValue instanceof Integer) {
			this.defaultColor = (Integer)defaultValue;
		} else {
			throw new ClassCastException("default color must be color (integer)");
		}
	}
	
	@Override
  protected final void onBindDialogView(View view) {
		super.onBindDialogView(view);
		this.alphaSelector = (HsvAlphaSelectorView) view.findViewById(ViewIds.library_color_hsv_alpha);
		this.hueSelector = (HsvHueSelectorView) view.findViewById(ViewIds.library_color_hsv_hue);
		this.valueView = (HsvColorValueView) view.findViewById(ViewIds.library_color_hsv_value);
		this.colorValueView = view.findViewById(ViewIds.library_color_value);
		this.hexEditText = (EditText) view.findViewById(ViewIds.library_color_hex);


		this.alphaSelector.setOnAlphaChangedListener(this);
		this.hueSelector.setOnHueChangedListener(this);
		this.valueView.setOnSaturationOrValueChanged(this);

		if (!this.alphaEnabled) {
			alphaSelector.setVisibility(View.GONE);
		}

		// Fills the widgets from the committed color, so a dialog reopened after a cancel drops
		// the old pending edit; the watcher is added only afterwards, so this first fill does not
		// reach afterTextChanged.
		updateViews(this.color, false, false, false);

		this.hexEditText.addTextChangedListener(this);
	}

	@Override
	protected final void onBindView(View view) {
		super.onBindView(view);
		View colorValueView = view.findViewById(ViewIds.library_color_value);
		FrameLayout frame = (FrameLayout) view.findViewById(ViewIds.library_widget_frame_outer);

		// A disabled row shows a fixed dark swatch and frame instead of the stored color.
		if(this.isEnabled()) {
			colorValueView.setBackgroundColor(this.color);
			frame.setBackgroundColor(Color.rgb(0x7b, 0x7b, 0x7b)); //123
		} else {
			colorValueView.setBackgroundColor(Color.argb(0xff, 0x2a, 0x2d, 0x2a));
			frame.setBackgroundColor(Color.rgb(0x3b, 0x3b, 0x3b)); //59
		}
	}

	@Override
	protected final void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		// Cancelling, or a listener returning false, leaves color unchanged and the pending edit
		// unused.
		if(positiveResult && this.callChangeListener(Integer.valueOf(this.pendingColor))) {
			this.color = this.pendingColor;
			if(this.isPersistent()) {
				persistInt(this.color);
			}
			this.notifyChanged();
		}
	}

	@Override
  protected final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		// Posted rather than run here because the builder is prepared before the dialog exists;
		// the task looks the dialog up when it runs.
		ClassResolver.post(new HideKeyboardTask(this));
	}

	@Override
	protected final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// A default passed in by the framework takes precedence over the stored defaultColor; with
		// restore set, the persisted int wins when present and the default is only its fallback.
		int color = this.defaultColor;
		if(defaultValue != null) {
			color = (Integer) defaultValue;
		}
		this.color = (restorePersistedValue ? this.getPersistedInt(color) : color);
		updateViews(this.color, false, false, false);
	}

	/**
	 * Updates views of the preference dialog.
	 * @param color  color to which set widgets
	 * @param skipValueView  do not update saturation/value view if set
	 * @param skipHue  do not update hue value if set
	 * @param skipHex  do not update hex value if set
	 */
	private void updateViews(int color, boolean skipValueView, boolean skipHue, boolean skipHex) {
		this.pendingColor = color;

		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);

		// While set, the hex setText below re-enters afterTextChanged, which returns at once
		// instead of parsing its own output.
		this.updating = true;

		// The alpha selector has no skip flag and is refreshed on every call; the null checks
		// cover calls made before the dialog view is bound.
		if (alphaSelector != null) {
			alphaSelector.setColor(pendingColor);
			alphaSelector.setAlphaValue(Color.alpha(pendingColor));
		}

		// Selector callbacks skip the widgets that produced the change, so their positions are not
		// reset from the round-tripped color.
		if(this.valueView != null && !skipValueView) {
			this.valueView.setHSV(hsv);
		}

		if(this.hueSelector != null && !skipHue) {
			this.hueSelector.setHue(hsv[0]);
		}

		if(this.hexEditText != null && !skipHex) {
			String alphaHex = Integer.toHexString(Color.alpha(pendingColor));
			String redHex = Integer.toHexString(Color.red(pendingColor));
			String greenHex = Integer.toHexString(Color.green(pendingColor));
			String blueHex = Integer.toHexString(Color.blue(pendingColor));
			// Each channel is padded to two lowercase hex digits, e.g. 0x80FF0A00 gives #80ff0a00.
			this.hexEditText.setText("#" + (alphaHex.length() == 1 ? "0" + alphaHex : alphaHex)
															+ (redHex.length() == 1 ? "0" + redHex : redHex)
															+ (greenHex.length() == 1 ? "0" + greenHex : greenHex)
															+ (blueHex.length() == 1 ? "0" + blueHex : blueHex));
		}

		if(this.colorValueView != null) {
			this.colorValueView.setBackgroundColor(pendingColor);
		}

		this.updating = false;
	}

 	@Override
 	public final void onAlphaChanged(int alpha) {
		float[] hsv = new float[3];
		Color.colorToHSV(this.pendingColor, hsv);
  	updateViews(Color.HSVToColor(alpha, hsv), true, true, false);
 	}

	@Override
	public final void onHueChanged(float hue) {
		float[] hsv = new float[3];
		Color.colorToHSV(this.pendingColor, hsv);
		hsv[0] = hue;
		// The saturation/value panel is not reset from the color; it only receives the new hue
		// afterwards.
		updateViews(Color.HSVToColor(Color.alpha(pendingColor), hsv), true, true, false);
		valueView.setHue(hue);
	}
	
	@Override
	public final void onSaturationOrValueChanged(float saturation, float value) {
		float[] hsv = new float[3];
		Color.colorToHSV(this.pendingColor, hsv);
		// Hue comes from the selector, not from pendingColor: a color with saturation or value 0
		// converts back with hue 0, which would lose the selected hue.
		hsv[0] = this.hueSelector.getHue();
		hsv[1] = saturation;
		hsv[2] = value;
		updateViews(Color.HSVToColor(Color.alpha(pendingColor), hsv), true, true, false);
		
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (this.updating) {
			return;
		}

		String text = editable.toString();

		// Accepts 8 digits as AARRGGBB, or 6 as RRGGBB with alpha 0xFF, after removing every '#';
		// any other length leaves the channels at -1, so "#fff", with three digits, is marked red.
		try {
			int alpha = -1;
			int red = -1;
			int green = -1;
			int blue = -1;

			String hex = text;
			if (text.startsWith("#")) {
				hex = text.replace("#", "");
			}

			if (hex.length() == 8) {
				alpha = Integer.parseInt(hex.substring(0, 2), 16);
				red = Integer.parseInt(hex.substring(2, 4), 16);
				green = Integer.parseInt(hex.substring(4, 6), 16);
				blue = Integer.parseInt(hex.substring(6, 8), 16);
			} else if (hex.length() == 6) {
				alpha = 0xFF;
				red = Integer.parseInt(hex.substring(0, 2), 16);
				green = Integer.parseInt(hex.substring(2, 4), 16);
				blue = Integer.parseInt(hex.substring(4, 6), 16);
			}
			if (alpha < 0 || red < 0 || green < 0 || blue < 0) {
				throw new NumberFormatException();
			}
			// The hex field is skipped so the text being typed is not rewritten under the cursor.
			this.updateViews(Color.argb(alpha, red, green, blue), false, false, true);
			editable.removeSpan(errorSpan);
		} catch (NumberFormatException ex) {
			editable.setSpan(errorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
