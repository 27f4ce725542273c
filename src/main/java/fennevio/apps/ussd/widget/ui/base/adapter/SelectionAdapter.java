/*
 * Inflates indicator rows and fills them with each indicator's name and current text, showing the
 * advanced part only for indicators marked as selected. The three row buttons all report to this
 * object. Each button carries its indicator as a tag, so a click reaches MainActivity with that
 * indicator and the adapter that last bound a row.
 */
package fennevio.apps.ussd.widget.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import fennevio.apps.ussd.widget.IdResources;
import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.ui.pro.MainActivity;
import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ViewBinder;
import tiny.lib.misc.app.ViewContextProvider;

/**
 * Binds indicators to rows (indicator_entry) that show the advanced part while selected, and
 * passes clicks on the row buttons to the activity.
 */
public final class SelectionAdapter implements ViewBinder<IndicatorRecord>, View.OnClickListener
{
	/** Selection state by indicator; a missing entry counts as not selected. */
	public final Map<IndicatorRecord, Boolean> selected = new HashMap<IndicatorRecord, Boolean> ();

	/** Cleared by the activity when the values change; rows take the text from the indicator on each bind. */
	public final Map<IndicatorRecord, String> cache = new HashMap<IndicatorRecord, String> ();

	private final MainActivity activity;

	/**
	 * Taken from the last bindView call, so a click before any row is bound passes null.
	 */
	private ViewContextProvider<IndicatorRecord> provider;

	public SelectionAdapter (MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public View newView (ViewContextProvider<IndicatorRecord> provider, ViewGroup parent)
	{
		View row = provider.getInflater (parent).inflate (LayoutResources.indicator_entry, parent, false);

		// Listeners are set once per inflated row; the indicator a button acts for comes from the
		// tag set at bind time.
		row.findViewById (IdResources.btn_update).setOnClickListener (this);
		row.findViewById (IdResources.btn_manage).setOnClickListener (this);
		row.findViewById (IdResources.btn_clear_stats).setOnClickListener (this);
		return row;
	}

	@Override
	public void bindView (ExArrayAdapter<IndicatorRecord> adapter, IndicatorRecord item, int position, View view)
	{
		provider = adapter;

		((TextView) view.findViewById (IdResources.indicator_name)).setText (item.data.name);
		((TextView) view.findViewById (IdResources.indicator_value)).setText (item.getText ());
		view.findViewById (IdResources.advanced_view).setVisibility (Boolean.TRUE.equals (selected.get (item)) ? View.VISIBLE : View.GONE);

		// Tags are set again on every bind, so the buttons of a recycled row act for the indicator
		// it now shows.
		view.findViewById (IdResources.btn_update).setTag (item);
		view.findViewById (IdResources.btn_manage).setTag (item);
		view.findViewById (IdResources.btn_clear_stats).setTag (item);
	}

	@Override
	public void onClick (View view)
	{
		activity.onClick (view, provider, (IndicatorRecord) view.getTag ());
	}
}
