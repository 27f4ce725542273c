package tiny.lib.phone.daemon.cmd;

import android.content.Intent;
import android.os.Bundle;

/** Command intents for the daemon's phone handlers. */
public final class DaemonCommands {
    public static final String ACTION_FORWARD_SMS = "BaseCallHandler.ACTION_FORWARD_SMS";

    private DaemonCommands() {
    }

    /** Delivers an SMS (a bundle from SmsWrapper.toBundle) to the inbox as if it had just arrived. */
    public static Intent forwardSms(Bundle sms) {
        return new Intent(ACTION_FORWARD_SMS).putExtras(sms);
    }
}
