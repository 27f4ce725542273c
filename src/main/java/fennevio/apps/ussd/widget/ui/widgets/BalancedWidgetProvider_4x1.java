package fennevio.apps.ussd.widget.ui.widgets;

/**
 * The widget 4 cells wide.
 */
public class BalancedWidgetProvider_4x1 extends BalancedWidgetProvider_1x1
{
}
