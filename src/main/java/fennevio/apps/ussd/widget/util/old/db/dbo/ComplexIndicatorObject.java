/*
 * Row holder for one name column besides _id, filled by matching column names from a cursor.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

import android.database.Cursor;

public class ComplexIndicatorObject extends DatabaseObject {

    public String name;

    public ComplexIndicatorObject() {}
    public ComplexIndicatorObject(Cursor cursor) {
        super(cursor);
    }
}
