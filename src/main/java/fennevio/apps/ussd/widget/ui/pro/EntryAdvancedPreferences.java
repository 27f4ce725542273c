/*
 * Edits the custom regular expression of one indicator that belongs to an entry. onCreate inflates
 * the preference screen and makes this activity the change listener of the regexp field. It then
 * loads the entry named by the "entry_id" extra and the child picked by "indicator_index", and
 * fills the field with that child's stored expression. Each accepted change is written straight
 * into the indicator record and saved, so there is no separate save step.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.app.Activity;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import fennevio.apps.ussd.widget.PreferenceResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import tiny.lib.misc.util.StringUtils;

public class EntryAdvancedPreferences extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
    EditTextPreference regexpPreference;
    private EntryRecord entry;
    private IndicatorRecord indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(PreferenceResourceIds.entry_advanced_preferences);

        regexpPreference = (EditTextPreference) findPreference(getString(UssdWidgetResourceIds.pref_entry_regexp));
        regexpPreference.setOnPreferenceChangeListener(this);

        if (getIntent().hasExtra("entry_id")) {
            entry = AppDatabase.getInstance().entries.findById(getIntent().getIntExtra("entry_id", 0));
            // The index extra is passed to getChild. IndicatorActivity sends the indicator's _id
            // here, while EntryPreferenceActivity sends only entry_id, so getChild then receives
            // 0.
            indicator = entry.getChild(getIntent().getIntExtra("indicator_index", 0));

            if (indicator != null) {
                regexpPreference.setText(indicator.data.custom_regexp);
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        // Only the regexp preference registers this listener. Any other key, or a screen opened
        // for no indicator, returns false, so its new value is not stored.
        if (indicator != null && preference.getKey() != null && preference.getKey().equals(getString(UssdWidgetResourceIds.pref_entry_regexp))) {
            indicator.data.custom_regexp = (String) o;
            // 1 = parse with the custom regexp, 0 = default number parsing
            indicator.data.type = StringUtils.isEmpty(indicator.data.custom_regexp) == false ? RawIndicator.TYPE_CUSTOM_REGEXP : RawIndicator.TYPE_COMMON;
            indicator.data.save();
            // The launching intent, with its extras, is handed back as the result data.
            setResult(Activity.RESULT_OK, getIntent());

            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK with no data intent, even when nothing was edited, and replaces
        // any result set earlier.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
