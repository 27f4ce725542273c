/*
 * Lets the user turn logging on or off for one indicator and lists that indicator's text split
 * into tokens. onCreate looks up the entry by id and picks the child indicator, finishing at once
 * if it is missing. It then adds one non-persistent, clickable preference per non-empty token,
 * marking the token at the saved logging offset. onBackPressed writes the offset back, storing -2
 * when logging is off. It then saves the indicator record and returns RESULT_OK with the offset.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;

import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.PreferenceResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.ui.base.BasePreferenceActivity;
import fennevio.apps.ussd.widget.util.parse.NumberParser;
import fennevio.apps.ussd.widget.util.parse.Token;

public class LogOptionsActivity extends BasePreferenceActivity
{
	private EntryRecord entry;
	IndicatorRecord indicator;
	CheckBoxPreference loggingCheckBox;
	private PreferenceGroup logListGroup;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		// Both ids fall back to -1 when the extras are absent.
		int entryId = intent.getIntExtra("entry_id", -1);
		int indicatorId = intent.getIntExtra("indicator_index", -1);
		
		entry = AppDatabase.getInstance().entries.findById(entryId);
		setContentView(LayoutResources.base_preferences);
		addPreferencesFromResource(PreferenceResourceIds.indicator_log_preferences);
		loggingCheckBox = (CheckBoxPreference)findPreferenceByKey("pref_enable_logging");
		logListGroup = (PreferenceGroup)findPreferenceByKey(getString(UssdWidgetResourceIds.pref_log_list));

		// The layout and preferences are already loaded here, so a missing indicator finishes the
		// activity before any token rows are added.
		indicator = entry.getChild(indicatorId);
		if (indicator == null)
		{
			finish();
			return;
		}

		// Any non-negative offset counts as logging on; -2, stored when logging is turned off,
		// shows the box unchecked.
		loggingCheckBox.setChecked(indicator.data.offset >= 0);
		// Splits the indicator text with the owning entry's parser regular expression, so the
		// token list follows that entry's parsing rules.
		for (Token token : NumberParser.splitTokens(indicator.getText(), entry.data.parser_regexp))
		{
			// Empty tokens get no row.
			if (token.text.length() > 0)
			{
				Preference pref = new Preference(this);
				pref.setPersistent(false);
				// Each row carries its own token, so the click listener knows which token was
				// chosen.
				pref.setOnPreferenceClickListener(new LogOffsetClickListener(this, token));
				pref.setTitle(token.text);
				
				// Marks the numeric token whose index matches the saved logging offset.
				if (token.numeric && indicator.data.offset == token.index)
				{
					pref.setSummary(getString(UssdWidgetResourceIds.summary_log_enabled_for));
				}
				
				logListGroup.addPreference(pref);
			}
		}
	}
	
	
	@Override
	public void onBackPressed()
	{
		Intent i = new Intent();

		if (loggingCheckBox.isChecked())
		{
			// With logging on, the offset currently held on the indicator is returned unchanged.
			i.putExtra("logging_offset", indicator.data.offset);
		}
		else
		{
			i.putExtra("logging_offset", -2);
			// The -2 is both returned and stored on the record, so the next visit shows logging
			// unchecked.
			indicator.data.offset = -2;
		}

		// The record is saved in both branches, before the result is set and the activity closes.
		indicator.data.save();
		setResult(Activity.RESULT_OK, i);
		super.onBackPressed();
	}
}
