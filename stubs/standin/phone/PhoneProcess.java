// Stand-in for the phone process of a rooted device, which the daemon is loaded into with su and
// app_process: here the daemon runs in the app's own process. It plays the phone's handlers of the
// daemon's commands (send or cancel USSD, put an SMS in the inbox), sends USSD requests to the
// stand-in network (PhoneNetwork) and receives that network's answers and SMS, which arrive
// NETWORK_DELAY_MS (SMS: SMS_DELAY_MS) later, as over the air. The inbox is a list of the SMS put
// there, as DATA strings ('b' + hex PDU).
package standin.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import standin.root.ServiceRegistry;
import standin.root.Su;
import tiny.lib.phone.daemon.cmd.DaemonCommands;
import tiny.lib.phone.daemon.core.DaemonHandler;
import tiny.lib.phone.daemon.service.PhoneDaemonService;
import tiny.lib.root.RootServiceManager;

public final class PhoneProcess {
    public static final int NETWORK_DELAY_MS = 300;
    /** An SMS answer comes some time after the USSD answer, as operators send it. */
    public static final int SMS_DELAY_MS = 1500;
    public static final List<String> inbox = Collections.synchronizedList(new ArrayList<String>());
    /** The daemon's context while it is loaded. */
    private static volatile Context daemonContext;
    private static ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor();

    private PhoneProcess() {
    }

    /**
     * Loads the daemon into the phone, as app_process run by su does on a device: a new daemon (no
     * subscribers, empty queue) whose service registers its binder under "user.kjrnlfb" and
     * initializes.
     */
    public static void startDaemon(Context context) {
        DaemonHandler.shutdown();
        daemonContext = context;
        PhoneDaemonService service = new PhoneDaemonService(context, 0);
        RootServiceManager.addService("user.kjrnlfb", service.onBind(null));
        PhoneDaemonService.initialize();
    }

    /** The phone's handlers of the commands the daemon dispatches. */
    public static void dispatch(Context context, Intent command, int slot) {
        String action = command.getAction();
        if ("USSDHandler.ACTION_SEND_USSD".equals(action)) {
            PhoneNetwork network = PhoneNetwork.get();
            if (command.getBooleanExtra("terminate_current", false)) {
                network.cancel();
            }
            // Every slot talks to the same single network and account, and slot only sets
            // e_slot_number on the SMS. A dual-SIM phone sends each slot's request to that SIM's
            // own network.
            final PhoneNetwork.Reply reply = network.request(command.getStringExtra("ussd"));
            final Bundle answer = new Bundle();
            answer.putInt("request_id", command.getIntExtra("request_id", -1));
            answer.putString("request_number", command.getStringExtra("request_number"));
            answer.putString("ussd_type", reply.type);
            answer.putString("ussd_text", reply.text);
            overTheAir(() -> DaemonHandler.fireEvent(context, "USSDHandler.ACTION_ON_USSD", answer), NETWORK_DELAY_MS);
            for (byte[] pdu : reply.sms) {
                overTheAir(() -> receiveSms(pdu, slot), SMS_DELAY_MS);
            }
        } else if ("USSDHandler.ACTION_CANCEL_USSD".equals(action)) {
            PhoneNetwork.get().cancel();
        } else if (DaemonCommands.ACTION_FORWARD_SMS.equals(action)) {
            inbox.add(command.getStringExtra("DATA"));
        }
    }

    /** An SMS from the network: to the daemon's SMS event when it has a subscriber, else the inbox. */
    private static void receiveSms(byte[] pdu, int slot) {
        StringBuilder data = new StringBuilder("b");
        for (byte b : pdu) {
            data.append(String.format("%02x", b & 0xff));
        }
        Bundle extras = new Bundle();
        extras.putString("DATA", data.toString());
        extras.putBoolean("ISCDMA", false);
        extras.putBoolean("ISREPORT", false);
        extras.putInt("e_slot_number", slot);
        Context context = daemonContext;
        if (context == null || DaemonHandler.fireEvent(context, "BaseCallHandler.ACTION_SMS_EVENT", extras) == 0) {
            inbox.add(data.toString());
        }
    }

    private static synchronized void overTheAir(Runnable arrival, int delayMs) {
        air.schedule(arrival, delayMs, TimeUnit.MILLISECONDS);
    }

    /** Returns once everything sent until now has arrived. */
    public static void settle() throws Exception {
        air.schedule(() -> { }, SMS_DELAY_MS, TimeUnit.MILLISECONDS).get();
    }

    /** A phone freshly booted: no daemon, no services, empty inbox, su granting, a new network. */
    public static synchronized void reset() {
        air.shutdownNow();
        air = Executors.newSingleThreadScheduledExecutor();
        DaemonHandler.shutdown();
        ServiceRegistry.clear();
        daemonContext = null;
        inbox.clear();
        Su.refuse = false;
        PhoneNetwork.reset();
    }
}
