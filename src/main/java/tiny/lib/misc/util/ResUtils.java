package tiny.lib.misc.util;

import android.content.Context;

/**
 * Resources looked up by name.
 */
public final class ResUtils{
	private ResUtils(){}

	/** The application's string resource of that name, or the fallback when there is none. */
	public static String getString(Context context, String name, String fallback){
		final int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? fallback : context.getString(id);
	}
}
