/*
 * Copies each new text color the user picks into WidgetAppearancePreferences.color.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.preference.Preference;

final class WidgetColorChangeListener implements Preference.OnPreferenceChangeListener
{
	final WidgetAppearancePreferences preferences;
	
	WidgetColorChangeListener ( WidgetAppearancePreferences preferences )
	{
		this.preferences = preferences;		
	}
	
	// CALLBACKS
	
	@Override
	public final boolean onPreferenceChange ( Preference preference, Object value ) 
	{
		// The value must be an Integer color; returning true lets the color preference keep it.
		preferences.color = (Integer) value;				
		return true;
	}
}
