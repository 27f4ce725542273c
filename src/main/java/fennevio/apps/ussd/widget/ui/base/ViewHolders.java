/*
 * Keeps a list row's title and summary text views, looked up once when the row is made so that
 * binding does not search the row again.
 */
package fennevio.apps.ussd.widget.ui.base;

import android.view.View;
import android.widget.TextView;

import fennevio.apps.ussd.widget.IdResources;

/**
 * Holders of the views of list rows.
 */
public final class ViewHolders
{
	private ViewHolders ()
	{
	}

	/**
	 * The two text lines of a row.
	 */
	public static final class TwoLineViewHolder
	{
		public final TextView firstLine;
		private final TextView secondLine;

		public TwoLineViewHolder (View row)
		{
			// Either view is null when the row's layout has no view with that id.
			firstLine = (TextView) row.findViewById (IdResources.text_title);
			secondLine = (TextView) row.findViewById (IdResources.text_summary);
		}

		public static void setText (TextView view, String text)
		{
			view.setText (text);
		}

		public void setSecondLine (String text)
		{
			setText (secondLine, text);
		}
	}
}
