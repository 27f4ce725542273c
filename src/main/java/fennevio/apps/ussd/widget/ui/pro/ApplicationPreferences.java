/*
 * Settings screen built from a preference resource that also reacts to three of its entries. The
 * root checkbox is filled from AppSettings rather than from its stored preference value. Switching
 * root on starts a progress dialog that runs a PermissionResultTask. Switching it off stores false
 * and calls MainActivity.checkServiceRunning. The debug switch goes to the static
 * AppSettings.setDebugMode, and tapping the developer entry sends the log.
 */
package fennevio.apps.ussd.widget.ui.pro;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import fennevio.apps.ussd.widget.PreferenceResourceIds;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.ui.base.BasePreferenceActivity;
import fennevio.apps.ussd.widget.util.AppSettings;
import tiny.lib.log.Logger;
import tiny.lib.misc.app.DialogUtils;

public class ApplicationPreferences extends BasePreferenceActivity
		implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
	private CheckBoxPreference	rootPreference;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(PreferenceResourceIds.application_preferences);

		rootPreference = (CheckBoxPreference) findPreferenceByKey(getString(UssdWidgetResourceIds.pref_root_availavle));
		// The checkbox state comes from AppSettings, so what the user sees matches the stored root
		// flag.
		rootPreference.setChecked(AppSettings.getInstance(this).isRootAvailable());
		rootPreference.setOnPreferenceChangeListener(this);

		findPreferenceByKey(getString(UssdWidgetResourceIds.pref_write_developer)).setOnPreferenceClickListener(this);
		findPreferenceByKey(getString(UssdWidgetResourceIds.pref_debug_mode)).setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange (final Preference preference, Object newValue)
	{
		boolean bResult = false;
		// Root access
		if (preference.getKey() != null
				&& preference.getKey().equals(getString(UssdWidgetResourceIds.pref_root_availavle))) {
			// A CheckBoxPreference reports its new value as a Boolean, so this unboxing cast holds
			// for the root and debug keys.
			if ((Boolean) newValue) {
				// The one-element array gives PermissionResultTask a slot it can write into.
				final boolean[] result = new boolean[1];
				DialogUtils.showProgress(UssdWidgetResourceIds.app_name, UssdWidgetResourceIds.checking_root,
						new PermissionResultTask(this, result));
			} else {
				AppSettings.getInstance(this).setRootAvailable(false);
				MainActivity.checkServiceRunning(this);
			}
			// Returning true lets the checkbox take the new state at once, even while the root
			// check started above is still running.
			bResult = true;
		} else if (preference.getKey() != null
				&& preference.getKey().equals(getString(UssdWidgetResourceIds.pref_debug_mode))) {
			boolean debugMode = (Boolean) newValue;
			AppSettings.getInstance(this);
			AppSettings.setDebugMode(debugMode);
			bResult = true;
		}

		return bResult;
	}

	@Override
	public boolean onPreferenceClick (Preference preference)
	{
		if (preference.getKey() != null
				&& preference.getKey().equals(getString(UssdWidgetResourceIds.pref_write_developer))) {
			Logger.sendLog(this, "SEND_DEBUG_LOG");
		}
		// Returning false leaves the platform's default click handling in place.
		return false;
	}
}
