/*
 * Launches the widget appearance screen with every current look-and-feel value of the widget
 * preference activity. The values are color, shadow color and offset, horizontal padding,
 * alignment, title and value font sizes, and click action.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.preference.Preference;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;

final class AppearancePreferenceClickListener implements Preference.OnPreferenceClickListener {

	private final WidgetPreferenceActivity activity;

	AppearancePreferenceClickListener(WidgetPreferenceActivity activity) {
		this.activity = activity;
	}

	public final boolean onPreferenceClick(final Preference p) {
		final Intent intent = new Intent(activity, WidgetAppearancePreferences.class);

		// Extra keys come from preference string resources rather than literals, so the keys
		// follow the preference definitions if those change.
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

		// False leaves the click unconsumed, so the preference's own default click behaviour is
		// kept as well.
		return false;
	}
}
