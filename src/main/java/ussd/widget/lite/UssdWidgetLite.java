/*
 * Application entry point for the lite build: when the process starts it binds lite
 * implementations in ClassResolver, registers the daemon logger, fetches the database, and applies
 * the saved debug-mode flag. It then runs USSD initialization and starts the updater monitor.
 */
package ussd.widget.lite;

import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.DatabaseImpl;
import fennevio.apps.ussd.widget.svc.UpdaterMonitor;
import fennevio.apps.ussd.widget.ui.pro.UpdateIntervalPreferenceActivity;
import fennevio.apps.ussd.widget.util.AppSettings;
import fennevio.apps.ussd.widget.util.HandlerProvider;
import fennevio.apps.ussd.widget.util.ServiceProvider;
import fennevio.apps.ussd.widget.util.ussd.Initializer;

import tiny.lib.log.Logger;
import tiny.lib.misc.BaseApplication;
import tiny.lib.misc.ClassResolver;
import tiny.lib.misc.app.AppContext;
import tiny.lib.misc.helpers.DefaultFactory;
import tiny.lib.misc.helpers.Factory;
import tiny.lib.phone.daemon.logging.DaemonLogger;
import tiny.lib.sorm.SchemaProvider;

import ussd.widget.lite.impl.LiteHandlerImpl;
import ussd.widget.lite.impl.LiteServiceImpl;
import ussd.widget.lite.ui.lite.LiteUpdateIntervalPreferenceActivity;

public class UssdWidgetLite extends BaseApplication
{
	/**
	 * Set in onCreate from AppDatabase.getInstance after the schema binding is registered.
	 */
	protected AppDatabase database;

	@Override
	public void onCreate()
	{
		super.onCreate ();

		// Handler is bound to a ready instance, while the other bindings map a type to a class.
		ClassResolver.bind (HandlerProvider.class, new LiteHandlerImpl ());
		ClassResolver.bind (Factory.class, DefaultFactory.class);

		// Requests for the update-interval screen resolve to the lite subclass, which shows an
		// upgrade prompt instead.
		ClassResolver.bind (UpdateIntervalPreferenceActivity.class, LiteUpdateIntervalPreferenceActivity.class);

		ClassResolver.bind (SchemaProvider.class, DatabaseImpl.class);
		Logger.register (AppContext.context, DaemonLogger.class);
		database = AppDatabase.getInstance ();

		ClassResolver.bind (ServiceProvider.class, LiteServiceImpl.class);

		AppSettings appSettings = AppSettings.getInstance (this);
		// Debug mode comes from the stored preference and is false when the key is absent.
		AppSettings.setDebugMode (appSettings.preferences.getBoolean (appSettings.resources.getString (UssdWidgetResourceIds.pref_debug_mode),
		        false));
		AppSettings.getInstance (this);

		Initializer.init ();
		UpdaterMonitor.start (this);
	}
}
