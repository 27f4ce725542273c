package tiny.lib.phone.daemon.data;

import android.os.Bundle;

/** An SMS as the daemon passes it: DATA, ISCDMA, ISREPORT, e_slot_number. */
public final class PhoneDaemonSmsBundle {
    public final Bundle bundle;

    private PhoneDaemonSmsBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public static PhoneDaemonSmsBundle fromBundle(Bundle bundle) {
        return new PhoneDaemonSmsBundle(bundle);
    }
}
