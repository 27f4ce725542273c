/*
 * Row holder for one property_name column besides _id, filled by matching column names.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

import android.database.Cursor;

public class PropertyObject extends DatabaseObject {
    public String   property_name;

    public PropertyObject() {}
    public PropertyObject(Cursor cursor) {
        super(cursor);
    }
}
