/*
 * Row holder for the type, svalue, soffset and position columns, which the base class fills by
 * matching column names from a cursor.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

import android.database.Cursor;

public class ComplexIndicatorEntryObject extends DatabaseObject {

    public Integer  type;
    public String   svalue;
    public Integer  soffset;
    public Integer  position;

    public ComplexIndicatorEntryObject() {}
    public ComplexIndicatorEntryObject(Cursor cursor) {
        super(cursor);
    }
}
