/*
 * Runs after an entry deletion. It empties the main screen's selection set and redraws its
 * indicators list.
 */
package fennevio.apps.ussd.widget.ui.pro;

final class DeleteEntryCallback implements Runnable {

	private final DeleteEntryRunnable parent;

	DeleteEntryCallback(DeleteEntryRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		parent.activity.selectionAdapter.selected.clear();
		parent.activity.indicatorsAdapter.notifyDataSetChanged();
	}

}
