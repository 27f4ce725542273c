/*
 * Opens the widget appearance screen, seeded with the preference activity's current color, shadow,
 * padding, alignment, font sizes and click action, and starts it for a result.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.preference.Preference;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;

final class AppearanceMenuClickListener implements Preference.OnPreferenceClickListener {

	private final WidgetPreferenceActivity activity;

	AppearanceMenuClickListener(WidgetPreferenceActivity activity) {
		this.activity = activity;
	}

	public final boolean onPreferenceClick(final Preference p) {
		final Intent intent = new Intent(activity, WidgetAppearancePreferences.class);
		// Each extra is keyed by the string resource of the matching preference, so the appearance
		// screen can read each value back under the key of its own preference.
		intent.putExtra(activity.getString(UssdWidgetResourceIds.pref_widget_color), activity.color);
		intent.putExtra(activity.getString(UssdWidgetResourceIds.pref_widget_shadow_color), activity.shadowColor);
		intent.putExtra(activity.getString(UssdWidgetResourceIds.pref_widget_shadow_offset), activity.shadowOffset);
		intent.putExtra(activity.getString(UssdWidgetResourceIds.pref_widget_horz_padding), activity.horizontalPadding);
		intent.putExtra(activity.getString(UssdWidgetResourceIds.pref_text_alignment), activity.horizontalAlign);
		intent.putExtra(activity.getString(UssdWidgetResourceIds.pref_widget_title_font_size), activity.titleFontSize);
		intent.putExtra(activity.getString(UssdWidgetResourceIds.pref_widget_value_font_size), activity.valueFontSize);
		intent.putExtra(activity.getString(UssdWidgetResourceIds.pref_widget_action_event), activity.clickAction);
		// request code of the appearance screen
		activity.startActivityForResult(intent, 65348);
		// Returning false reports the click as not consumed, so the preference's default click
		// handling still runs after the screen is started.
		return false;
	}
}
