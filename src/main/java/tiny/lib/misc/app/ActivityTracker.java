/*
 * Keeps an ordered list of activities, fed by lifecycle callbacks, whose last element is the
 * current activity. All access to the list is synchronized.
 */
package tiny.lib.misc.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Tracks the live activities; the one added or resumed last is the current one.
 */
public final class ActivityTracker{
	private static final ArrayList<Activity> activities = new ArrayList<Activity>();

	/** Registered by {@link tiny.lib.misc.BaseApplication}: adds on create/resume, removes on destroy. */
	public static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks(){
		@Override public void onActivityCreated(Activity activity, Bundle state){ add(activity); }
		@Override public void onActivityStarted(Activity activity){}
		@Override public void onActivityResumed(Activity activity){ add(activity); }
		// Pausing or stopping leaves the activity listed; only destruction removes it.
		@Override public void onActivityPaused(Activity activity){}
		@Override public void onActivityStopped(Activity activity){}
		@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState){}
		@Override public void onActivityDestroyed(Activity activity){ remove(activity); }
	};

	private ActivityTracker(){}

	public static synchronized void add(Activity activity){
		// Removing first keeps each activity listed once and moves a resumed one to the end: with
		// A then B created, resuming A makes A current.
		activities.remove(activity);
		activities.add(activity);
	}

	public static synchronized void remove(Activity activity){
		activities.remove(activity);
	}

	/** The activity added last, or {@code null}. */
	public static synchronized Activity getCurrent(){
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	/** Finishes the activity; {@code null} is ignored. */
	public static void finish(Activity activity){
		if(activity != null){
			// finish does not touch the list; removal follows when onActivityDestroyed fires.
			activity.finish();
		}
	}
}
