/*
 * Inflates two-line rows and attaches a view holder to each one as its tag. On every bind it hands
 * that holder and the item to the subclass. bindView relies on the tag that newView set, so it
 * only binds rows made here.
 */
package fennevio.apps.ussd.widget.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import fennevio.apps.ussd.widget.LayoutResources;
import fennevio.apps.ussd.widget.ui.base.ViewHolders;
import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.app.ViewBinder;
import tiny.lib.misc.app.ViewContextProvider;

/**
 * Binds items to two-line rows (entry_entry); subclasses fill the lines.
 */
public abstract class TwoLineAdapterBase<T> implements ViewBinder<T>
{
	@Override
	public View newView (ViewContextProvider<T> provider, ViewGroup parent)
	{
		View row = provider.getInflater (parent).inflate (LayoutResources.entry_entry, parent, false);
		row.setTag (new ViewHolders.TwoLineViewHolder (row));
		return row;
	}

	@Override
	public void bindView (ExArrayAdapter<T> adapter, T item, int position, View view)
	{
		bindView ((ViewHolders.TwoLineViewHolder) view.getTag (), item);
	}

	/** Shows the item in the row's two lines. */
	protected abstract void bindView (ViewHolders.TwoLineViewHolder viewHolder, Object item);
}
