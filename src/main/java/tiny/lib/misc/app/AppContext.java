package tiny.lib.misc.app;

import android.content.Context;

/**
 * Holds the application's context, set by {@link tiny.lib.misc.BaseApplication#onCreate()}.
 */
public final class AppContext{
	public static Context context;

	private AppContext(){}
}
