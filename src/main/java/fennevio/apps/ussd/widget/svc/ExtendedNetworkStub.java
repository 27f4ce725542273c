/*
 * Implements the remote extended-network binder interface on behalf of ExtendedNetworkService. The
 * running text comes from the service's string resources, and user messages are intercepted while
 * that service has a request pending. The MMI string calls only log or do nothing.
 */
package fennevio.apps.ussd.widget.svc;

import ext.telephony.network.service.IExtendedNetworkService;
import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.ussd.Initializer;
import tiny.lib.log.Logger;

public final class ExtendedNetworkStub extends IExtendedNetworkService.Stub {

    final ExtendedNetworkService service;

    public ExtendedNetworkStub(ExtendedNetworkService svc) {
        service = svc;
    }

    @Override
    public final void setMmiString(String number) {
        Logger.verbose("ExtendedNetworkService.Stub.setMmiString(%s)", number);
    }

    @Override
    public final CharSequence getMmiRunningText() {
        Logger.debug("ExtendedNetworkService.Stub.getMmiRunningText");

        return service.getString(UssdWidgetResourceIds.ussdRunning);
    }

    @Override
    public final CharSequence getUserMessage(CharSequence message) {
        final String s = message.toString();

        // With a call pending, the text is reported through Initializer as the result for
        // pendingRequestId and the pending request is finished. Null is then returned in place of
        // the message; otherwise the message comes back unchanged.
        if (ExtendedNetworkService.callPending) {
            AppSettings.getInstance(service);

            Initializer.getInstance().notifySuccess("", s, ExtendedNetworkService.pendingRequestId);
            ExtendedNetworkService.finishPendingRequest();

            return null;
        }

        return message;
    }

    @Override
    public final void clearMmiString() {
    }

}
