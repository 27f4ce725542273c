package fennevio.apps.ussd.widget.util;

/**
 * Base of the service binding each edition makes at start; it adds nothing itself.
 */
public class ServiceProvider
{
}
