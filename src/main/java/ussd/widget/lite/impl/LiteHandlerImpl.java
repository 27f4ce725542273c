/*
 * Lite build's HandlerProvider, bound as an instance in onCreate, with nothing overridden.
 */
package ussd.widget.lite.impl;

import fennevio.apps.ussd.widget.util.HandlerProvider;

public final class LiteHandlerImpl extends HandlerProvider
{
}
