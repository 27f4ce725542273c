/*
 * Base for services that run in another process with root rights; subclasses supply the binder,
 * which the starter registers by name through RootServiceManager.
 */
package tiny.lib.root;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service run with root rights inside another process. It is not an Android Service: whoever
 * starts it registers the binder from onBind by name with RootServiceManager.
 */
public abstract class RootService {
    /**
     * The context given by whoever starts the service.
     */
    public final Context context;

    public RootService(Context context, int flags) {
        this.context = context;
    }

    public abstract IBinder onBind(Intent intent);

    public abstract boolean onUnbind(Intent intent);
}
