/*
 * Opens the indicator picker, WidgetIndicatorsPreferences, for a result when the indicator
 * preference is tapped. Request code 0 is not 65331, so WidgetPreferenceActivity.onActivityResult
 * handles the returned "retid" and "reteid" extras.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.preference.Preference;

final class IndicatorsOpenClickListener implements Preference.OnPreferenceClickListener
{
	final WidgetPreferenceActivity activity;
	
	IndicatorsOpenClickListener ( WidgetPreferenceActivity activity )
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onPreferenceClick ( Preference preference )
	{
		Intent preferencesActivity = new Intent ( activity, WidgetIndicatorsPreferences.class );
		activity.startActivityForResult ( preferencesActivity, 0 );
		
		return false;
	}
}
