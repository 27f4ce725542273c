/*
 * Counts the rows of a sent-messages content URI on each change and calls UpdaterMonitor.onSmsOut
 * when the count has grown since the previous query. Callbacks run on the monitor's handler, and
 * any query failure switches the observer off for good.
 */
package fennevio.apps.ussd.widget.svc;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import tiny.lib.log.Logger;

final class SentMessageObserver extends ContentObserver {

	final UpdaterMonitor monitor;
	private boolean closed;

	private ContentResolver resolver;

	private Uri uri;

	private Integer lastCount;

	public SentMessageObserver(UpdaterMonitor svc, Uri contentUri) {
		super(svc.handler);
		monitor = svc;

		Logger.debug("UpdaterMonitor.SentSmsMmsContentObserver.create(%s)",
				contentUri);

		uri = contentUri;
		lastCount = -1;

		resolver = svc.getContentResolver();

		// Takes the baseline while lastCount is -1, so construction itself never triggers
		// onSmsOut.
		onChange(false);
	}

	@Override
	public final boolean deliverSelfNotifications() {
		return false;
	}

	@Override
	public final void onChange(boolean selfChange) {
		if (!closed) {

			Logger.debug("UpdaterMonitor.SentSmsMmsContentObserver.onChange(%s)",
					uri);

			try {
				Cursor cursor = resolver.query(uri, null, null, null, null);

				int count = cursor.getCount();

				// -1 means no baseline yet. Only a growing row count triggers onSmsOut; a
				// shrinking one, after deletes, lowers the baseline.
				if (lastCount < 0)
					lastCount = count;
				else if (lastCount < count) {
					lastCount = count;

					monitor.onSmsOut();
				} else
					lastCount = count;

				cursor.close();

			} catch (Exception e) {
				Logger.warn("UpdaterMonitor.SentSmsMmsContentObserver(%s) ex: %s",
						uri, e);
				// Later onChange calls skip the query but still reach super.onChange.
				closed = true;
			}

		}

		super.onChange(selfChange);
	}

}
