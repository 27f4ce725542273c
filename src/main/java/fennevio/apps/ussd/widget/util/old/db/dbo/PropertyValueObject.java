/*
 * Row holder for one property_value column besides _id, filled by matching column names.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

import android.database.Cursor;

public class PropertyValueObject extends DatabaseObject {

    public String   property_value;

    public PropertyValueObject() {}
    public PropertyValueObject(Cursor cursor) {
        super(cursor);
    }
}
