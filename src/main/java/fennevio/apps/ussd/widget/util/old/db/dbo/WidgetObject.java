/*
 * Row holder for the indicators_id and app_widget_id columns, filled by matching column names from
 * a cursor.
 */
package fennevio.apps.ussd.widget.util.old.db.dbo;

import android.database.Cursor;

public class WidgetObject extends DatabaseObject {

    public Integer  indicators_id;
    public Integer  app_widget_id;


    public WidgetObject() {}
    public WidgetObject(Cursor cursor) {
        super(cursor);
    }
}
