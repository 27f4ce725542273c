/*
 * A plain preference row that carries the indicator it stands for in a public field, set by
 * whoever creates the row.
 */
package fennevio.apps.ussd.widget.ui.base;

import android.content.Context;
import android.preference.Preference;

/**
 * Preference row standing for one indicator.
 */
public class IndicatorPreference extends Preference
{
	/** The indicator record the row stands for. */
	public Object indicator;

	public IndicatorPreference (Context context)
	{
		super (context);
	}
}
