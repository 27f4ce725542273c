/*
 * When AppSettings reports root available, run registers with DaemonServiceClient the action name
 * USSDHandler.ACTION_ON_USSD together with an intent aimed at DaemonService with action
 * DaemonService.ACTION_USSD_RESPONSE. Without root, run returns at once.
 */
package fennevio.apps.ussd.widget.svc;

import fennevio.apps.ussd.widget.util.AppSettings;
import tiny.lib.misc.app.AppContext;
import tiny.lib.misc.util.Intents;
import tiny.lib.phone.daemon.service.DaemonServiceClient;

final class UssdResponseTask implements Runnable {

    final DaemonService service;

    UssdResponseTask(DaemonService svc) {
        service = svc;
    }

    @Override
    public final void run() {
        if (!AppSettings.getInstance(AppContext.context).isRootAvailable()) return;

        DaemonServiceClient.instance.registerAction(
                "USSDHandler.ACTION_ON_USSD",
                Intents.create(DaemonService.class).setAction("DaemonService.ACTION_USSD_RESPONSE")
        );
    }
}
