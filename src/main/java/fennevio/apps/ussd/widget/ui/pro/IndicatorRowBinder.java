/*
 * Binds each row of the entries list. The first line shows the entry's number; the second lists
 * its indicators' names, or a no-indicators title when the entry has none.
 */
package fennevio.apps.ussd.widget.ui.pro;

import fennevio.apps.ussd.widget.UssdWidgetResourceIds;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.ui.base.ViewHolders;
import fennevio.apps.ussd.widget.ui.base.adapter.TwoLineAdapterBase;

final class IndicatorRowBinder extends TwoLineAdapterBase {

	private final EntriesAdapterRunnable parent;

	IndicatorRowBinder(EntriesAdapterRunnable parent) {
		this.parent = parent;
	}

	protected final void bindView(ViewHolders.TwoLineViewHolder viewHolder, Object obj) {
		final EntryRecord entry = (EntryRecord) obj;

		ViewHolders.TwoLineViewHolder.setText(viewHolder.firstLine, entry.data.number);

		// Set first as the default text, then overwritten below when the entry has at least one
		// child.
		viewHolder.setSecondLine(parent.activity.getString(UssdWidgetResourceIds.title_no_predefined_indicators));

		if (entry.getChildren(null).size() > 0) {
			final StringBuilder sb = new StringBuilder();

			int i = 0;
			for (final IndicatorRecord ir : entry.getChildren(null)) {
				sb.append(ir.data.name);
				++i;
				// A separator follows every name except the last, so for children named A, B and C
				// the line reads A, B, C without a trailing comma.
				if (i < entry.getChildren(null).size()) {
					sb.append(", ");
				}
			}
			viewHolder.setSecondLine(sb.toString());
		}
	}

}
