/*
 * Called when a database import completes. It reloads the main handlers for the main screen, then
 * calls updateAll on the widget updater so the widgets redraw.
 */
package fennevio.apps.ussd.widget.ui.pro;

import fennevio.apps.ussd.widget.util.ImportCallback;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import tiny.lib.misc.util.MainHandlers;

final class ImportCompleteCallback implements ImportCallback {
	private final ImportDialogClickListener parent;

	ImportCompleteCallback(ImportDialogClickListener parent) {
		this.parent = parent;
	}

	public final void onComplete() {
		MainHandlers.reload(parent.activity);
		WidgetUpdater.getInstance(parent.activity).updateAll();
	}
}
