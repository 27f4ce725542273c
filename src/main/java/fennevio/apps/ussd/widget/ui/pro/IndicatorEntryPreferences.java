/*
 * Presents an editor for one indicator entry's number formatting options and returns the edited
 * values to the caller. onCreate reads the multiplier, leading zeroes, negative prefix and suffix,
 * round value and as-is flag from the intent extras. It copies them into private fields and shows
 * them as preference summaries and editor text, with this activity listening for changes.
 * onPreferenceChange updates those fields as the user edits. onBackPressed sends the fields back
 * under the same extra keys.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.text.InputType;

import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.PreferenceResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.ui.base.BasePreferenceActivity;

public class IndicatorEntryPreferences extends BasePreferenceActivity implements Preference.OnPreferenceChangeListener
{
	EditTextPreference multiplierPref;
	EditTextPreference leadingZeroesPref;
	EditTextPreference negativeSuffixPref;
	EditTextPreference negativePrefixPref;
	EditTextPreference roundValuePref;
	CheckBoxPreference asIsPref;

	/**
	 * Working copies of the edited values, seeded from the intent extras. onBackPressed returns
	 * exactly these, so a change the listener does not store here is not returned.
	 */
	private String multiplier;
	private Integer leadingZeroes;
	private String negativeSuffix;
	private String negativePrefix;
	private Integer roundValue;
	/**
	 * Inverted relative to the checkbox: 0 means checked and 1 means unchecked, as used by
	 * setChecked(asIs == 0) and the Boolean-to-int mapping in onPreferenceChange.
	 */
	private Integer asIs;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		setContentView(LayoutResources.base_preferences);
		addPreferencesFromResource(PreferenceResourceIds.indicator_entry_preferences);
		
		multiplier = intent.getStringExtra("multiplier");
		// A missing multiplier extra becomes an empty string; the negative prefix and suffix get
		// no such default and stay null when absent.
		if (multiplier == null)
		{
			multiplier = "";
		}
		
		// Absent extras default to 0 leading zeroes, a round value of 2 and asIs 0, which shows
		// the as-is checkbox checked.
		leadingZeroes = intent.getIntExtra("leading_zeroes", 0);
		negativePrefix = intent.getStringExtra("negative_prefix");
		negativeSuffix = intent.getStringExtra("negative_suffix");
		roundValue = intent.getIntExtra("round_value", 2);
		asIs = intent.getIntExtra("as_is", 0);
		
		multiplierPref = (EditTextPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_indicator_entry_multiplier));
		leadingZeroesPref = (EditTextPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_indicator_entry_leading_zeroes));
		negativeSuffixPref = (EditTextPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_indicator_entry_negative_suffix));
		negativePrefixPref = (EditTextPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_indicator_entry_negative_prefix));
		roundValuePref = (EditTextPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_indicator_entry_round_value));
		// Sets plain text input on the multiplier editor, so it is not limited to digits.
		multiplierPref.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
		asIsPref = (CheckBoxPreference)findPreferenceByKey(getString(UssdWidgetResourceIds.pref_indicator_entry_as_is));

		// All six preferences share one listener, so onPreferenceChange must tell them apart by
		// key.
		multiplierPref.setOnPreferenceChangeListener(this);
		leadingZeroesPref.setOnPreferenceChangeListener(this);
		negativeSuffixPref.setOnPreferenceChangeListener(this);
		negativePrefixPref.setOnPreferenceChangeListener(this);
		roundValuePref.setOnPreferenceChangeListener(this);
		asIsPref.setOnPreferenceChangeListener(this);
		
		multiplierPref.setSummary(multiplier);
		leadingZeroesPref.setSummary(leadingZeroes.toString());
		negativeSuffixPref.setSummary(negativeSuffix);
		negativePrefixPref.setSummary(negativePrefix);
		roundValuePref.setSummary(roundValue.toString());
		asIsPref.setChecked(asIs == 0);
		
		// Seeds each editor dialog with the current value; the checkbox has no text, so its state
		// comes only from setChecked above.
		multiplierPref.setText(multiplier);
		leadingZeroesPref.setText(leadingZeroes.toString());
		negativeSuffixPref.setText(negativeSuffix);
		negativePrefixPref.setText(negativePrefix);
		roundValuePref.setText(roundValue.toString());
	}
	
	
	@Override
	public void onBackPressed()
	{
		// Uses the same extra keys that onCreate reads, so the caller gets the values back in the
		// form it sent them.
		Intent i = new Intent();
		i.putExtra("multiplier", multiplier);
		i.putExtra("leading_zeroes", leadingZeroes);
		i.putExtra("negative_prefix", negativePrefix);
		i.putExtra("negative_suffix", negativeSuffix);
		i.putExtra("round_value", roundValue);
		i.putExtra("as_is", asIs);
		
		// The result is reported with code 65297 instead of RESULT_OK, and finish() is called in
		// place of super.onBackPressed().
		setResult(65297, i);
		finish();
	}
	

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// Each key test is a separate if rather than an else-if chain, so only the matching branch
		// changes a field. Returning true lets the preference keep the new value.
		if(preference.getKey().equals(getString(UssdWidgetResourceIds.pref_indicator_entry_multiplier)))
		{
			// Empty input is ignored and the previous multiplier is kept; the try only wraps the
			// String cast.
			if (((String)newValue).length() > 0)
			{ 
				try
				{
					multiplier =  (String)newValue;
				}
				catch (Exception e)
				{
					multiplier = "";
				}
			} 
		}
		
		if(preference.getKey().equals(getString(UssdWidgetResourceIds.pref_indicator_entry_leading_zeroes)))
		{
			// Empty input keeps the old value. Non-numeric text such as "abc" makes
			// Integer.valueOf throw, which sets 0, while "3" gives 3.
			if (newValue.toString().length() > 0)
			{ 
				try
				{
					leadingZeroes =  Integer.valueOf(newValue.toString());
				}
				catch (Exception e)
				{
					leadingZeroes = 0;
				}
			} 
		}

		if(preference.getKey().equals(getString(UssdWidgetResourceIds.pref_indicator_entry_negative_suffix)))
		{
			negativeSuffix = newValue.toString();
		}

		if(preference.getKey().equals(getString(UssdWidgetResourceIds.pref_indicator_entry_negative_prefix)))
		{
			negativePrefix = newValue.toString();
		}

		if(preference.getKey().equals(getString(UssdWidgetResourceIds.pref_indicator_entry_round_value)))
		{
			// Same rule as leading zeroes: empty input keeps the old value, "4" gives 4 and
			// unparsable text gives 0.
			if (newValue.toString().length() > 0)
			{ 
				try
				{
					roundValue =  Integer.valueOf(newValue.toString());
				}
				catch (Exception e)
				{
					roundValue = 0;
				}
			} 
		}

		if(preference.getKey().equals(getString(UssdWidgetResourceIds.pref_indicator_entry_as_is)))
		{
			try
			{
				// Checked (true) maps to 0 and unchecked (false) to 1. A value that is not a
				// Boolean lands in the catch and yields 1.
				asIs =  (Boolean)newValue ? 0 : 1;
			}
			catch (Exception e)
			{
				asIs = 1;
			}
		} 
		else
		{
			// Every key except the checkbox gets the raw input text as its summary, whether or not
			// the field above accepted it.
			preference.setSummary(newValue.toString());
		}
		
		return true;
	}
}
