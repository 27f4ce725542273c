package fennevio.apps.ussd.widget;

/**
 * Five consecutive values, 2131099648 to 2131099652, copied into callers at compile time.
 */
public final class StringResources
{
	public static final int about = 2131099648;
	public static final int head_appendix = 2131099649;
	public static final int help = 2131099650;
	public static final int help_not_found = 2131099651;
	public static final int license_text = 2131099652;
}
