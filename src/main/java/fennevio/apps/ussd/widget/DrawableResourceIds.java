/*
 * Holds the drawable ids of the menu hide and show icons as compile-time constants, inlined where
 * they are used.
 */
package fennevio.apps.ussd.widget;

/**
 * Drawable ids (type 0x02), kept by res/values/public.xml; compile-time constants like IdResources.
 */
public final class DrawableResourceIds
{
	public static final int ic_menu_hide = 2130837504;
	public static final int ic_menu_show = 2130837505;
}
