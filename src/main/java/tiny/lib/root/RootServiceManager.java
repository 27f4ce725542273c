/*
 * Registers root service binders both in an in-process registry and in the platform
 * ServiceManager, and looks names up in the platform first, falling back to the registry.
 */
package tiny.lib.root;

import android.os.IBinder;
import android.os.ServiceManager;

import standin.root.ServiceRegistry;

/**
 * Registers and finds root services by name in the platform's service manager. A name the platform
 * does not know is looked up in the in-process registry as well.
 */
public final class RootServiceManager {

    private RootServiceManager() {
    }

    public static IBinder getService(String name) {
        IBinder binder = ServiceManager.getService(name);
        return binder != null ? binder : ServiceRegistry.get(name);
    }

    public static void addService(String name, IBinder binder) {
        // The registry entry is put first, so it is already present even if the platform call then
        // throws.
        ServiceRegistry.put(name, binder);
        ServiceManager.addService(name, binder);
    }
}
