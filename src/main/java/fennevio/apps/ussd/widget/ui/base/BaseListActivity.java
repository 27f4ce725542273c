/*
 * Base for list screens. It registers itself with BaseDialogs on create and on resume. It then
 * sets its layout from the ContentLayout annotation or, when that is absent, from the ContentView
 * one. setContentView injects views after every layout change, so injected fields are set before a
 * subclass's onCreate goes on.
 */
package fennevio.apps.ussd.widget.ui.base;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;

import tiny.lib.misc.annotation.ContentLayout;
import tiny.lib.misc.annotation.ContentView;
import tiny.lib.misc.app.instance.InstanceRegistry;

/**
 * List screen laid out from its {@link ContentLayout} or {@link ContentView} annotation. Its
 * {@link tiny.lib.misc.annotation.InjectView} fields are set whenever the content view is set.
 */
public class BaseListActivity extends ListActivity implements View.OnClickListener
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		BaseDialogs.setActivity (this);

		ContentLayout contentLayout = getClass ().getAnnotation (ContentLayout.class);
		ContentView contentView = getClass ().getAnnotation (ContentView.class);

		// ContentLayout wins when a class carries both annotations; with neither, no layout is set
		// here.
		if (contentLayout != null)
		{
			setContentView (InstanceRegistry.resolveId (this, contentLayout.resource ()));
		}
		else if (contentView != null)
		{
			setContentView (InstanceRegistry.resolveId (this, contentView.layout ()));
		}
	}

	@Override
	public void setContentView (int layoutResID)
	{
		super.setContentView (layoutResID);
		InstanceRegistry.injectViews (this, BaseListActivity.class);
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
