/*
 * Gives the process one shared database object that holds the entry store and the widget store.
 * getInstance opens the connection on first use. When AppContext.context has changed since the
 * instance was made, it closes the old database and builds everything again, so stores cached for
 * one application are never handed to another.
 */
package fennevio.apps.ussd.widget.db;

import fennevio.apps.ussd.widget.db.model.EntryStore;
import fennevio.apps.ussd.widget.db.model.WidgetRenderer;
import fennevio.apps.ussd.widget.db.model.WidgetStore;
import tiny.lib.misc.app.AppContext;
import tiny.lib.sorm.DatabaseManager;
import tiny.lib.sorm.Sorm;
import tiny.lib.sorm.SormSession;

/**
 * The app's database: its USSD entries (with their indicators and parts) and its widgets, each
 * cached once loaded. The schema comes from the bound SchemaProvider (DatabaseImpl).
 */
public final class AppDatabase {
    private static AppDatabase instance;

    /**
     * Captured at construction so that getInstance can tell when the application context has been
     * replaced.
     */
    private final Object context = AppContext.context;
    public final EntryStore entries = new EntryStore();
    public final Sorm<WidgetRenderer> widgets = new WidgetStore();

    private AppDatabase() {
        // Opens the database, creating or extending its tables.
        SormSession.getConnection();
    }

    public static synchronized AppDatabase getInstance() {
        // Opened anew when the application changes (a new one per test).
        if (instance != null && instance.context != AppContext.context) {
            // Closing before dropping the instance means the constructor's getConnection() opens
            // the database anew for the new context rather than reusing the old one.
            DatabaseManager.close();
            instance = null;
        }
        if (instance == null) {
            instance = new AppDatabase();
        }
        return instance;
    }

    /** Drops the cached records, so that the next getInstance() reads them anew. */
    public static synchronized void reset() {
        instance = null;
    }
}
