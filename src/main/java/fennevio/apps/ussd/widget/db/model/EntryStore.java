/*
 * Keeps entry records in the inherited cache, keyed by row id, and loads rows from the database on
 * first need. A record already cached is never replaced. create inserts the row at once so that
 * its id is known before caching. Deleting removes rows from the bottom up: the logged values of
 * the entry's indicators, then the parts, then the indicators, then the entry row.
 */
package fennevio.apps.ussd.widget.db.model;

import fennevio.apps.ussd.widget.db.raw.RawEntry;
import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.db.raw.RawLogEntry;
import tiny.lib.sorm.ObjectQuery;
import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.Sorm;
import tiny.lib.sorm.SormDatabase;
import tiny.lib.sorm.SormSession;

/**
 * Holds one EntryRecord per entry row, keyed by the row's _id. An entry's indicators, their parts
 * and logged values go with it.
 */
public final class EntryStore extends Sorm<EntryRecord> {
    @Override
    public final EntryRecord create() {
        RawEntry rawEntry = new RawEntry();
        rawEntry.insert();
        return addToCache(rawEntry._id, new EntryRecord(rawEntry));
    }

    @Override
    public final EntryRecord findById(int id) {
        // getAll(null) makes sure rows not yet loaded are in the cache before the lookup, so
        // findById works even before any list has been shown.
        getAll(null);
        return cache.get(id);
    }

    @Override
    public final void saveAll(SormDatabase db) {
        for (EntryRecord entry : getAll(db)) {
            entry.data.save();
        }
    }

    @Override
    protected final void loadAll(SormDatabase db) {
        for (RawEntry rawEntry : ObjectQuery.query(RawEntry.class, db, -1, null, null)) {
            // Records already cached are kept, so unsaved edits on them are not overwritten by the
            // stored row.
            if (cache.indexOfKey(rawEntry._id) < 0) {
                addToCache(rawEntry._id, new EntryRecord(rawEntry));
            }
        }
    }

    /** index is a position in the cache. The entry's rows and all rows below it are deleted. */
    @Override
    public final boolean delete(SormDatabase db, int index) {
        EntryRecord entry = cache.valueAt(index);
        cache.removeAt(index);
        String[] id = {Integer.toString(entry.data._id)};
        // Log rows hang off indicators, not entries, so they are found through a subquery on this
        // entry's indicators. This must run before the indicator rows are deleted, or the subquery
        // would find nothing.
        db.database.delete(PersistentDbObject.tableName(RawLogEntry.class), RawLogEntry._indicator_id + " IN (SELECT " + PersistentDbObject.ID + " FROM "
                + PersistentDbObject.tableName(RawIndicator.class) + " WHERE " + RawIndicator._entry_id + " = ?)", id);
        db.database.delete(PersistentDbObject.tableName(RawIndicatorEntry.class), RawIndicatorEntry._entry_id + " = ?", id);
        db.database.delete(PersistentDbObject.tableName(RawIndicator.class), RawIndicator._entry_id + " = ?", id);
        return entry.data.delete(db);
    }

    /** Clears an indicator's stats: deletes its logged values. */
    public static boolean delete(IndicatorRecord indicator) {
        // Returns true only when at least one logged row was deleted; an indicator without logged
        // values gives false.
        return SormSession.getConnection().database.delete(PersistentDbObject.tableName(RawLogEntry.class), RawLogEntry._indicator_id + " = ?",
                new String[]{Integer.toString(indicator.data._id)}) > 0;
    }
}
