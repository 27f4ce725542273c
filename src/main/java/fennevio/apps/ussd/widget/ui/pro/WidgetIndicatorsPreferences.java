/*
 * Lists every indicator of every stored entry as a tappable preference, so the user can choose one
 * for a widget. onCreate gathers the indicators entry by entry, then addIndicatorPreferences
 * builds one IndicatorPreference for each. Tapping one runs IndicatorItemClickListener, which
 * returns the choice and closes the screen.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.os.Bundle;
import android.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.List;

import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.PreferenceResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.ui.base.BasePreferenceActivity;
import fennevio.apps.ussd.widget.ui.base.IndicatorPreference;

public class WidgetIndicatorsPreferences extends BasePreferenceActivity
{	
	private List<IndicatorRecord> indicators;
	private PreferenceGroup indicatorGroup;
	
	@Override
	public void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Set first so that leaving without tapping an indicator reports a cancel with null data,
		// which WidgetPreferenceActivity.onActivityResult skips.
		setResult( RESULT_CANCELED, null );
		addPreferencesFromResource( PreferenceResourceIds.widget_indicators_preferences );
		setContentView(LayoutResources.base_preferences);
		
		indicatorGroup = (PreferenceGroup)findPreferenceByKey ( getString(UssdWidgetResourceIds.pref_indicator_group ));
		
		indicators = new ArrayList<IndicatorRecord>();
		
		for (EntryRecord entry : AppDatabase.getInstance().entries.getAll( null ))
		{
			// Indicators keep entry order, each entry's children following those of the entry
			// before it; with no entries the group stays empty.
			indicators.addAll( entry.getChildren( null ));
		}
		
		addIndicatorPreferences ();
	}
	
	private void	addIndicatorPreferences ()
	{
		for ( IndicatorRecord indicator : indicators)
		{
			IndicatorPreference indicatorNamePreference = new IndicatorPreference(this);
			// Each row shows the indicator's name, with the number of its owning entry as the
			// summary.
			indicatorNamePreference.setTitle (indicator.data.name);
			indicatorNamePreference.setSummary( indicator.getOwner().data.number);
			indicatorNamePreference.indicator = indicator;
			indicatorNamePreference.setOnPreferenceClickListener( new IndicatorItemClickListener( this ));			
			indicatorGroup.addPreference( indicatorNamePreference );
		}
	}
}
