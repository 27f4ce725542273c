/*
 * Row holder for the number, message and last_update columns, filled by matching column names from
 * a cursor.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

import android.database.Cursor;

public class EntryObject extends DatabaseObject {

    public String number;
    public String message;
    public Long   last_update;

    public EntryObject() {}
    public EntryObject(Cursor cursor) {
        super(cursor);
    }
}
