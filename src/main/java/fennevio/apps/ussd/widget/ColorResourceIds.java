/*
 * Holds the colour resource id that code refers to by name, as a compile-time constant.
 */
package fennevio.apps.ussd.widget;

/**
 * Colour ids (type 0x07), kept by res/values/public.xml; compile-time constants like IdResources.
 */
public final class ColorResourceIds
{
	public static final int entry_parsed = 2131165184;
}
