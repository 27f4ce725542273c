/*
 * Lists the stored widgets, each row showing the bitmap its widget renders, so the list looks like
 * the widgets themselves.
 */
package fennevio.apps.ussd.widget.ui.base.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ViewBinder;
import tiny.lib.misc.app.ViewContextProvider;

/**
 * Shows each stored widget as its rendered preview.
 */
public final class IndicatorListAdapter implements ViewBinder<WidgetRenderer>
{
	@Override
	public View newView (ViewContextProvider<WidgetRenderer> provider, ViewGroup parent)
	{
		return provider.getInflater (parent).inflate (LayoutResources.balanced_widget_preview_entry, parent, false);
	}

	/**
	 * A new bitmap is rendered on every bind, so previews always reflect the widget's current
	 * settings.
	 */
	@Override
	public void bindView (ExArrayAdapter<WidgetRenderer> adapter, WidgetRenderer item, int position, View view)
	{
		((ImageView) view.findViewById (IdResources.widget_preview)).setImageBitmap (item.render ());
	}
}
