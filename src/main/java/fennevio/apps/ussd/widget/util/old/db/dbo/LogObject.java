/*
 * Row holder for the indicator_id, indicator_value and update_time columns, filled by matching
 * column names.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

import android.database.Cursor;

public class LogObject extends DatabaseObject {

    public Integer  indicator_id;
    public String   indicator_value;
    public Long     update_time;

    public LogObject() {}
    public LogObject(Cursor cursor) {
        super(cursor);
    }
}
