/*
 * Lite build's ServiceProvider, bound by class in onCreate, with nothing overridden.
 */
package ussd.widget.lite.impl;

import fennevio.apps.ussd.widget.util.ServiceProvider;

public class LiteServiceImpl extends ServiceProvider
{
}
