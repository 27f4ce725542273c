package tiny.lib.misc.app;

import android.app.Service;
import android.content.Intent;

/**
 * A service whose start commands all go to {@link #handleCommand(Intent)}.
 */
public abstract class CommandService extends Service{
	/** Handles a start command; the result is returned from onStartCommand. */
	public abstract int handleCommand(Intent intent);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		return handleCommand(intent);
	}
}
