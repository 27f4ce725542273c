package fennevio.apps.ussd.widget.ui.widgets;

/**
 * The widget 3 cells wide.
 */
public class BalancedWidgetProvider_3x1 extends BalancedWidgetProvider_1x1
{
}
