// Stand-in for the named-service table of the platform's ServiceManager, which root services
// join on a device. Robolectric's ServiceManager ignores addService and knows no custom names, so
// the services live in this map, in the app's own process: a new process (a new Application)
// starts with none.
package standin.root;

import android.os.IBinder;

import java.util.HashMap;

import tiny.lib.misc.app.AppContext;

public final class ServiceRegistry {
    private static final HashMap<String, IBinder> services = new HashMap<>();
    private static Object process;

    private ServiceRegistry() {
    }

    public static synchronized IBinder get(String name) {
        checkProcess();
        return services.get(name);
    }

    /**
     * Any caller may add a name here, unlike the platform's ServiceManager, which refuses
     * addService to unprivileged processes.
     */
    public static synchronized void put(String name, IBinder binder) {
        checkProcess();
        services.put(name, binder);
    }

    /** Forgets every service, as a reboot would. */
    public static synchronized void clear() {
        services.clear();
    }

    private static void checkProcess() {
        if (process != AppContext.context) {
            services.clear();
            process = AppContext.context;
        }
    }
}
