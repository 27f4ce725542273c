/*
 * Creates a new adapter over the given entries, with rows drawn by IndicatorRowBinder, and sets it
 * on the entries screen's list view.
 */
package fennevio.apps.ussd.widget.ui.pro;

import tiny.lib.misc.app.ExArrayAdapter;
import tiny.lib.misc.util.ItemList;

final class EntriesAdapterRunnable implements Runnable {

	/**
	 * Package-visible because the row binder reads this activity to look up string resources.
	 */
	final EntriesActivity activity;

	private final ItemList entries;

	EntriesAdapterRunnable(EntriesActivity activity, ItemList entries) {
		this.activity = activity;
		this.entries = entries;
	}

	public final void run() {
		activity.entriesAdapter = new ExArrayAdapter<>(activity, entries,
			new IndicatorRowBinder(this));
		activity.getListView().setAdapter(activity.entriesAdapter);
	}
}
