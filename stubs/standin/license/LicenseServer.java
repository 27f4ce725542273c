// Stand-in for the market's licence server, which can't be reached here: it answers every check
// with NOT_LICENSED, so nothing passes the app's licence check.
package standin.license;

public final class LicenseServer
{
	public static final int LICENSED = 0;
	public static final int NOT_LICENSED = 1;

	private LicenseServer ()
	{
	}

	/** Asks whether the package is licensed to this device's user. */
	public static int check (String packageName)
	{
		// packageName is ignored: every package gets this answer.
		return NOT_LICENSED;
	}
}
