/*
 * Base for configurator screens. On create and on resume it registers itself as the activity
 * BaseDialogs builds dialogs for. It then sets the layout named by the class's InjectLayout
 * annotation, if there is one. Because setContentView is overridden, views are injected for every
 * layout set, including layouts a subclass sets itself.
 */
package fennevio.apps.ussd.widget.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import tiny.lib.misc.annotation.InjectLayout;
import tiny.lib.misc.app.instance.InstanceRegistry;

/**
 * Configurator screen laid out from its {@link InjectLayout} annotation. Its
 * {@link tiny.lib.misc.annotation.InjectView} fields are set whenever the content view is set.
 */
public class BaseConfiguratorActivity extends Activity implements View.OnClickListener
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		// Registered before the layout is set, so dialogs asked for during setup are built for
		// this screen.
		BaseDialogs.setActivity (this);

		InjectLayout layout = getClass ().getAnnotation (InjectLayout.class);

		if (layout != null)
		{
			setContentView (InstanceRegistry.resolveId (this, layout.name ()));
		}
	}

	@Override
	public void setContentView (int layoutResID)
	{
		super.setContentView (layoutResID);
		InstanceRegistry.injectViews (this, BaseConfiguratorActivity.class);
	}

	@Override
	protected void onResume ()
	{
		super.onResume ();
		BaseDialogs.setActivity (this);
	}

	@Override
	public void onClick (View view)
	{
	}
}
