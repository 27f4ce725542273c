/*
 * Builds a new adapter over the given indicators list, using the main screen's selection adapter
 * to draw rows, and installs it on the main list view.
 */
package fennevio.apps.ussd.widget.ui.pro;

import java.util.ArrayList;
import tiny.lib.misc.app.ExArrayAdapter;

final class ListAdapterRunnable implements Runnable {

	private final MainActivity activity;

	private final ArrayList indicators;

	ListAdapterRunnable(MainActivity activity, ArrayList indicators) {
		this.activity = activity;
		this.indicators = indicators;
	}

	public final void run() {
		activity.indicatorsAdapter = new ExArrayAdapter<>(activity, indicators,
			activity.selectionAdapter);
		activity.getListView().setAdapter(activity.indicatorsAdapter);
	}
}
