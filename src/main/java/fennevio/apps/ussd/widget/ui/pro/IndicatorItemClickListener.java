/*
 * Hands the indicator tapped in the indicator picker back to the screen that opened it. It puts
 * the row id and the owning entry id under "retid" and "reteid", then closes the picker with
 * RESULT_OK. WidgetPreferenceActivity.onActivityResult reads those two extras.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.ui.base.IndicatorPreference;

final class IndicatorItemClickListener implements Preference.OnPreferenceClickListener
{
	final WidgetIndicatorsPreferences preferences;
	
	IndicatorItemClickListener ( WidgetIndicatorsPreferences preferences )
	{
		this.preferences = preferences;
	}
	
	// =============================================================================
	// CALLBACKS
	// =============================================================================	

	@Override
	public final boolean onPreferenceClick ( Preference preference )
	{
		Intent retIntent = new Intent ();		

		// The casts hold only for preferences built by WidgetIndicatorsPreferences, which store an
		// IndicatorRecord in the indicator field.
		IndicatorRecord ir = (IndicatorRecord) ((IndicatorPreference) preference).indicator;

		retIntent.putExtra("retid", ir.data._id);
		retIntent.putExtra("reteid", ir.data.entry_id);

		preferences.setResult( Activity.RESULT_OK, retIntent );
		preferences.finish();
		
		return false;		
	}	
}
