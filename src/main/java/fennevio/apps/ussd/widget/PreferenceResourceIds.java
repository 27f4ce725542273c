/*
 * Holds thirteen named int constants whose values climb by one in the same alphabetical order as
 * the names, from 2131034112 for application_preferences to 2131034124 for widget_preferences; as
 * literal static finals they are copied at compile time into every class that reads them.
 */
package fennevio.apps.ussd.widget;

public final class PreferenceResourceIds
{
	public static final int application_preferences = 2131034112;
	public static final int balanced_interval_preferences = 2131034113;
	public static final int balanced_widget_appearance_preferences = 2131034114;
	public static final int balanced_widget_provider_info_1x1 = 2131034115;
	public static final int balanced_widget_provider_info_2x1 = 2131034116;
	public static final int balanced_widget_provider_info_3x1 = 2131034117;
	public static final int balanced_widget_provider_info_4x1 = 2131034118;
	public static final int entry_advanced_preferences = 2131034119;
	public static final int entry_preferences = 2131034120;
	public static final int indicator_entry_preferences = 2131034121;
	public static final int indicator_log_preferences = 2131034122;
	public static final int widget_indicators_preferences = 2131034123;
	public static final int widget_preferences = 2131034124;
}
