/*
 * Edits one entry's automatic update settings: an interval in hours, values in seconds for
 * outgoing and incoming calls and SMS, and a screen-off flag. onCreate reads the entry id from the
 * intent and loads the entry. It then sets the slider ranges and suffixes, fills each control from
 * the entry's data and attaches a separate change listener to each control. Each pause starts the
 * UpdaterMonitor service with the UPDATE_ENTRIES action.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;

import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.PreferenceResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.svc.UpdaterMonitor;
import fennevio.apps.ussd.widget.ui.base.BasePreferenceActivity;
import fennevio.apps.ussd.widget.util.AppSettings;

import tiny.lib.ui.preference.SliderPreference;

public class UpdateIntervalPreferenceActivity extends BasePreferenceActivity {
    /**
     * Entry whose data fields the controls show; it stays null when onCreate finishes early.
     */
    EntryRecord entry;

    private SliderPreference intervalPref, outcallPref, incallPref, outSmsPref, inSmsPref;
    private CheckBoxPreference lockedPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(PreferenceResourceIds.balanced_interval_preferences);

        setContentView(LayoutResources.base_preferences);

        // -1 marks a missing entry_id extra; in that case, or when no entry matches the id, the
        // activity finishes without setting up any control.
        int entryId = getIntent().getIntExtra("entry_id", -1);
        if (entryId < 0)
            finish();
        else {
            entry = AppDatabase.getInstance().entries.findById(entryId);
            if (entry == null)
                finish();
            else {
                intervalPref = (SliderPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_ussd_update_interval));
                outcallPref = (SliderPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_ussd_update_outcall));
                incallPref = (SliderPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_ussd_update_incall));
                outSmsPref = (SliderPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_ussd_update_outsms));
                inSmsPref = (SliderPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_ussd_update_insms));

                lockedPref = (CheckBoxPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_ussd_update_locked));

                // The interval runs from 0 to 24 with an hours suffix, and the four event sliders
                // run from 0 to 240 with a seconds suffix; the ranges are set before any value is
                // loaded.
                intervalPref.maxValue = 24;
                intervalPref.minValue = 0;
                intervalPref.suffix = getString(UssdWidgetResourceIds.label_slider_hours);

                outcallPref.maxValue = 240;
                outcallPref.minValue = 0;
                outcallPref.suffix = getString(UssdWidgetResourceIds.label_slider_sec);

                incallPref.maxValue = 240;
                incallPref.minValue = 0;
                incallPref.suffix = getString(UssdWidgetResourceIds.label_slider_sec);

                outSmsPref.maxValue = 240;
                outSmsPref.minValue = 0;
                outSmsPref.suffix = getString(UssdWidgetResourceIds.label_slider_sec);

                inSmsPref.maxValue = 240;
                inSmsPref.minValue = 0;
                inSmsPref.suffix = getString(UssdWidgetResourceIds.label_slider_sec);

                intervalPref.setValue(entry.data.update_interval);
                outcallPref.setValue(entry.data.update_by_outcall);
                incallPref.setValue(entry.data.update_by_incall);
                outSmsPref.setValue(entry.data.update_by_outsms);
                inSmsPref.setValue(entry.data.update_by_insms);

                // The screen-off setting is stored as a number, and any value above zero shows as
                // checked.
                lockedPref.setChecked(entry.data.update_on_screen_off > 0);

                // Each control gets its own listener object, and each listener is constructed with
                // this activity.
                intervalPref.setOnPreferenceChangeListener(new IntervalChangeListener(this));
                outcallPref.setOnPreferenceChangeListener(new OutcallIntervalListener(this));
                incallPref.setOnPreferenceChangeListener(new IncallIntervalListener(this));
                outSmsPref.setOnPreferenceChangeListener(new OutsmsIntervalListener(this));
                inSmsPref.setOnPreferenceChangeListener(new UpdateByInsmsChangeListener(this));
                lockedPref.setOnPreferenceChangeListener(new UpdateOnScreenOffChangeListener(this));

            }
        }
    }

    /**
     * Runs on every pause, including after an early finish with no entry, and starts
     * UpdaterMonitor with the UPDATE_ENTRIES action through the settings' context.
     */
    @Override
    protected void onPause() {
        AppSettings settings = AppSettings.getInstance(this);
        Intent intent = new Intent(settings.context, UpdaterMonitor.class);
        intent.setAction("UpdateMonitor.UPDATE_ENTRIES");
        settings.context.startService(intent);
        super.onPause();
    }
}
