/*
 * Saves the update-by-incoming-SMS choice straight to the entry being edited each time the
 * preference changes.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.preference.Preference;

final class UpdateByInsmsChangeListener implements Preference.OnPreferenceChangeListener
{
	final UpdateIntervalPreferenceActivity activity;
	
	UpdateByInsmsChangeListener ( UpdateIntervalPreferenceActivity uipa )
	{
		activity = uipa;
	}
	

	// =============================================================================
	// CALLBACKS
	// =============================================================================		
	
	@Override
	public final boolean onPreferenceChange ( Preference preference, Object value ) 
	{
		// The new value must be an Integer; any other type makes the cast throw before anything is
		// saved.
		activity.entry.data.update_by_insms = (Integer) value;
		activity.entry.data.save();
		
		// Returning true lets the preference accept and show the new value.
		return true;
	}
}
