package tiny.lib.phone.daemon.service;

import tiny.lib.phone.daemon.cmd.DaemonCommands;
import tiny.lib.phone.daemon.data.PhoneDaemonSmsBundle;

/** Helpers for commands to the daemon. */
public final class PhoneDaemonHelper {

    private PhoneDaemonHelper() {
    }

    public static final class InstantiateSms {

        private InstantiateSms() {
        }

        /** Hands an SMS back to the phone, which puts it in the inbox. */
        public static void deliver(PhoneDaemonSmsBundle sms, int slot) {
            DaemonConnection.instance.sendCommand(DaemonCommands.forwardSms(sms.bundle), slot);
        }
    }
}
