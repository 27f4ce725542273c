/*
 * Wraps one indicator row and loads its parts lazily as children, sorted by their position column.
 * A new part gets the entry id, the indicator id and the next position, so it sorts last. getText
 * builds the shown value by asking each part for its token over the entry's latest message.
 * clearValues removes every part from both the table and the loaded list.
 */
package fennevio.apps.ussd.widget.db.model;

import java.util.ArrayList;

import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.ui.widgets.WidgetUpdater;
import fennevio.apps.ussd.widget.util.parse.Token;
import tiny.lib.misc.app.AppContext;
import tiny.lib.sorm.ObjectQuery;
import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.SormEntity;
import tiny.lib.sorm.SormSession;

/** One indicator of an entry, made of parts (EntryConfig) in position order. */
public final class IndicatorRecord extends SormEntity<EntryConfig> {
    public final RawIndicator data;
    private final EntryRecord owner;

    IndicatorRecord(EntryRecord owner, RawIndicator data) {
        this.owner = owner;
        this.data = data;
    }

    public final EntryRecord getOwner() {
        return owner;
    }

    @Override
    protected final ArrayList<EntryConfig> loadChildren(SormSession session) {
        ArrayList<EntryConfig> parts = new ArrayList<EntryConfig>();
        for (RawIndicatorEntry rawPart : ObjectQuery.query(RawIndicatorEntry.class, session, -1, RawIndicatorEntry._position, RawIndicatorEntry._indicator_id
                + " = ?", Integer.toString(data._id))) {
            parts.add(new EntryConfig(this, rawPart));
        }
        return parts;
    }

    /** The new part goes last. */
    @Override
    protected final EntryConfig newChild() {
        RawIndicatorEntry rawPart = new RawIndicatorEntry();
        rawPart.entry_id = owner.data._id;
        rawPart.indicator_id = data._id;
        // The position equals the current count: with parts at 0, 1 and 2, the new one gets 3.
        // getChildren loads the parts first if they are not loaded yet.
        rawPart.position = getChildren(null).size();
        return new EntryConfig(this, rawPart);
    }

    @Override
    protected final PersistentDbObject rowOf(EntryConfig part) {
        return part.data;
    }

    /** The parts' texts over the entry's last message, joined. */
    public final String getText() {
        StringBuilder text = new StringBuilder();
        for (EntryConfig part : getChildren(null)) {
            Token token = part.toToken();
            // A part with no matching number adds nothing, so a message with fewer numbers gives a
            // shorter text rather than an error.
            if (token != null) {
                text.append(token.text);
            }
        }
        return text.toString();
    }

    /** Redraws the widgets, which show the indicators' texts. */
    public final void notifyChanged() {
        // Every widget is redrawn, not only those that show this indicator.
        WidgetUpdater.getInstance(AppContext.context).updateAll();
    }

    /** Deletes all parts. */
    public final void clearValues(SormSession session) {
        session.database.delete(PersistentDbObject.tableName(RawIndicatorEntry.class), RawIndicatorEntry._indicator_id + " = ?",
                new String[]{Integer.toString(data._id)});
        // The loaded list is cleared too, so later getChildren calls do not return parts already
        // deleted from the table.
        getChildren(session).clear();
    }
}
