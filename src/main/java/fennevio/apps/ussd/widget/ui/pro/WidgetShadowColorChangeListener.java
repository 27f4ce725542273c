/*
 * Copies each new shadow color the user picks into WidgetAppearancePreferences.shadowColor.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.preference.Preference;

final class WidgetShadowColorChangeListener implements Preference.OnPreferenceChangeListener
{
	final WidgetAppearancePreferences preferences;
	
	WidgetShadowColorChangeListener ( WidgetAppearancePreferences preferences )
	{
		this.preferences = preferences;		
	}
	
	// =============================================================================
	// CALLBACKS
	// =============================================================================	

	@Override
	public final boolean onPreferenceChange ( Preference preference, Object value ) 
	{
		// The value must be an Integer; returning true lets the color preference accept it and
		// show the new shadow color.
		preferences.shadowColor = (Integer)value;
		return true;
	}	
}
