/*
 * Base for preference screens. It registers itself with BaseDialogs on create and on resume and
 * sets an optional layout. It then loads the preferences named by PreferencesResource and injects
 * the preference fields. The default handlers leave clicks to the normal handling and accept every
 * change, so a subclass overrides only what it needs.
 */
package fennevio.apps.ussd.widget.ui.base;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;

import tiny.lib.misc.annotation.ContentLayout;
import tiny.lib.misc.annotation.PreferencesResource;
import tiny.lib.misc.app.instance.InstanceRegistry;

/**
 * Preference screen laid out from its {@link ContentLayout} annotation and filled from its
 * {@link PreferencesResource} one. Its {@link tiny.lib.misc.annotation.InjectView} fields are set
 * whenever the content view is set, its {@link tiny.lib.misc.annotation.InjectPreference} fields
 * once the annotated preferences are loaded.
 */
public class BasePreferenceActivity extends PreferenceActivity implements View.OnClickListener,
		Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		BaseDialogs.setActivity (this);

		ContentLayout contentLayout = getClass ().getAnnotation (ContentLayout.class);
		PreferencesResource preferences = getClass ().getAnnotation (PreferencesResource.class);

		// The layout is set before the preferences are added; the two annotations are optional and
		// independent of each other.
		if (contentLayout != null)
		{
			setContentView (InstanceRegistry.resolveId (this, contentLayout.resource ()));
		}
		if (preferences != null)
		{
			addPreferencesFromResource (InstanceRegistry.resolveId (this, preferences.resource ()));
			// Injection runs after addPreferencesFromResource, because the preferences it looks up
			// exist only once the resource is loaded.
			InstanceRegistry.injectPreferences (this, BasePreferenceActivity.class);
		}
	}

	@Override
	public void setContentView (int layoutResID)
	{
		super.setContentView (layoutResID);
		InstanceRegistry.injectViews (this, BasePreferenceActivity.class);
	}

	@Override
	protected void onResume ()
	{
		super.onResume ();
		BaseDialogs.setActivity (this);
	}

	/**
	 * The preference with the given key, or null.
	 */
	public Preference findPreferenceByKey (String key)
	{
		return findPreference (key);
	}

	@Override
	public void onClick (View view)
	{
	}

	/** Leaves the click to the default handling. */
	@Override
	public boolean onPreferenceClick (Preference preference)
	{
		// Returning false lets the preference carry on with its normal click behaviour, such as
		// opening its dialog.
		return false;
	}

	/** Accepts the new value. */
	@Override
	public boolean onPreferenceChange (Preference preference, Object newValue)
	{
		// Returning true lets the preference store the new value.
		return true;
	}
}
