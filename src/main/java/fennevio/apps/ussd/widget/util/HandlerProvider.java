package fennevio.apps.ussd.widget.util;

/**
 * Base of the handler binding each edition makes at start; it adds nothing itself.
 */
public class HandlerProvider
{
}
