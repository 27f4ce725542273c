package tiny.lib.misc.helpers;

import android.content.Intent;
import android.net.Uri;

import tiny.lib.misc.app.AppContext;

/**
 * Opens store listings.
 */
public final class MarketLauncher{
	private MarketLauncher(){}

	/** Starts an ACTION_VIEW of the package's {@code market://details} listing. */
	public static void open(String packageName){
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContext.context.startActivity(intent);
	}
}
