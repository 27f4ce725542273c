package tiny.lib.phone.daemon.service;

import android.os.Binder;
import android.os.IBinder;

/**
 * Binder side of PhoneDaemon. The daemon is reached in the caller's own process, so asInterface
 * gives the binder's local interface.
 */
public abstract class PhoneDaemonStub extends Binder implements PhoneDaemon {
    private static final String DESCRIPTOR = "tiny.lib.phone.daemon.service.PhoneDaemon";

    public PhoneDaemonStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** Null for a null binder. */
    public static PhoneDaemon asInterface(IBinder binder) {
        return binder == null ? null : (PhoneDaemon) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
