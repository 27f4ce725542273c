/*
 * Keeps one static application context, set by init, for code that has no context of its own.
 */
package tiny.lib.phone.utils;

import android.content.Context;

/** Holds the application context for the phone library. */
public final class PhoneUtils {
    public static Context context;

    private PhoneUtils() {
    }

    public static void init(Context context) {
        PhoneUtils.context = context.getApplicationContext();
    }
}
