/*
 * Saves the update-on-screen-off switch to the edited entry each time it changes.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.preference.Preference;

final class UpdateOnScreenOffChangeListener implements Preference.OnPreferenceChangeListener
{
	final UpdateIntervalPreferenceActivity activity;
	
	UpdateOnScreenOffChangeListener (UpdateIntervalPreferenceActivity uipa) 
	{
		activity = uipa;
	}
	
	
	// =============================================================================
	// CALLBACKS
	// =============================================================================		
	
	@Override
	public final boolean onPreferenceChange ( Preference preference, Object value ) 
	{
		// The stored field is an int flag: true becomes 1 and false becomes 0.
		activity.entry.data.update_on_screen_off = (Boolean) value ? 1 : 0;
		activity.entry.data.save();
		
		// Returning true accepts the change, so the switch keeps its new state.
		return true;
	}
}
