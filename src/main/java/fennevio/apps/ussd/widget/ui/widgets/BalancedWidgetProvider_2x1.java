package fennevio.apps.ussd.widget.ui.widgets;

/**
 * The widget 2 cells wide.
 */
public class BalancedWidgetProvider_2x1 extends BalancedWidgetProvider_1x1
{
}
