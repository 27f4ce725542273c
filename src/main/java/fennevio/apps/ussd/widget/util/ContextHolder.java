/*
 * Keeps a fixed link to the AppSettings that created it.
 */
package fennevio.apps.ussd.widget.util;

/**
 * Gives the settings, and through them the application's context, to whoever holds it.
 */
public final class ContextHolder
{
	public final AppSettings owner;

	ContextHolder (AppSettings owner)
	{
		this.owner = owner;
	}
}
