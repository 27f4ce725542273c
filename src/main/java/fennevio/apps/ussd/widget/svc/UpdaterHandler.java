/*
 * Runs on the looper of the thread that constructs it. Each UPDATE_ENTRY message, whose obj must
 * be an EntryRecord, becomes an UpdaterMonitor.addEntryForUpdate call, so the monitor's delayed
 * sends act as trigger timers. Other codes go to Handler's default handling.
 */
package fennevio.apps.ussd.widget.svc;

import android.os.Handler;
import android.os.Message;

import fennevio.apps.ussd.widget.db.model.EntryRecord;

final class UpdaterHandler extends Handler {

    public static final int UPDATE_ENTRY = 0x200;

    final UpdaterMonitor monitor;

    UpdaterHandler(UpdaterMonitor svc) {
        super();

        monitor = svc;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case UPDATE_ENTRY: {
                EntryRecord entry = (EntryRecord) msg.obj;

                UpdaterMonitor.addEntryForUpdate(monitor, entry);
            }
            break;

            default:
                super.handleMessage(msg);
        }
    }
}
