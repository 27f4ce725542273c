/*
 * Describes the database to the sorm library: its file name, the row classes that become its
 * tables, and the list of schema versions, which has one entry. A new persisted row class has to
 * be added to tables(). The SMS part table comes from the phone library and lives in this same
 * database.
 */
package fennevio.apps.ussd.widget.db;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fennevio.apps.ussd.widget.db.raw.RawEntry;
import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;
import fennevio.apps.ussd.widget.db.raw.RawLogEntry;
import fennevio.apps.ussd.widget.db.raw.RawWidget;
import tiny.lib.phone.db.RawSmsPart;
import tiny.lib.sorm.DbSchema;
import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.SchemaProvider;

/** The app database's name and tables, the SMS parts' included; bound as the SchemaProvider. */
public final class DatabaseImpl implements SchemaProvider {
    /** The first schema version: the tables as their classes declare them. */
    public static final class Version1 extends DbSchema {
    }

    @Override
    public List<Class<? extends PersistentDbObject>> tables() {
        return Arrays.<Class<? extends PersistentDbObject>>asList(RawEntry.class, RawIndicator.class, RawIndicatorEntry.class, RawLogEntry.class,
                RawWidget.class, RawSmsPart.class);
    }

    @Override
    public List<Class<? extends DbSchema>> schemas() {
        // Only Version1 is listed, so the schema is the one the row classes themselves declare.
        return Collections.<Class<? extends DbSchema>>singletonList(Version1.class);
    }

    @Override
    public String name() {
        return "ussd.db";
    }
}
