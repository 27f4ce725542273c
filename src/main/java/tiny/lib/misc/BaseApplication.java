/*
 * Sets AppContext.context before any activity starts, since ImportTask, Initializer and
 * ClassResolver read it, and hooks ActivityTracker into the activity lifecycle callbacks.
 */
package tiny.lib.misc;

import android.app.Application;

import tiny.lib.misc.app.ActivityTracker;
import tiny.lib.misc.app.AppContext;

/**
 * Application base: publishes the application context through {@link AppContext} and lets
 * {@link ActivityTracker} follow the activities.
 */
public class BaseApplication extends Application{
	@Override
	public void onCreate(){
		super.onCreate();
		AppContext.context = this;
		registerActivityLifecycleCallbacks(ActivityTracker.callbacks);
	}
}
