/*
 * Deletes the given indicator's entry through EntryStore, then posts a follow-up callback that
 * clears the main screen's selection and refreshes its list.
 */
package fennevio.apps.ussd.widget.ui.pro;

import fennevio.apps.ussd.widget.db.model.EntryStore;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import tiny.lib.misc.ClassResolver;

final class DeleteEntryRunnable implements Runnable {

	/**
	 * Package-visible because the posted callback reaches the activity through this field.
	 */
	final MainActivity activity;

	private final IndicatorRecord indicator;

	DeleteEntryRunnable(MainActivity activity, IndicatorRecord indicator) {
		this.activity = activity;
		this.indicator = indicator;
	}

	public final void run() {
		EntryStore.delete(indicator);
		ClassResolver.post(new DeleteEntryCallback(this));
	}

}
