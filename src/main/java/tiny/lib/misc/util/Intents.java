package tiny.lib.misc.util;

import android.content.Intent;

import tiny.lib.misc.app.AppContext;

/**
 * Intents for the classes of this application.
 */
public final class Intents{
	private Intents(){}

	/** An intent for the component class, made with {@link AppContext#context}. */
	public static Intent create(Class<?> cls){
		return new Intent(AppContext.context, cls);
	}
}
