/*
 * Maps one row of the logs table, a value string recorded for an indicator at a date, with
 * separate indexes on entry_date and indicator_id.
 */
package fennevio.apps.ussd.widget.db.raw;

import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.annotations.Column;
import tiny.lib.sorm.annotations.Index;
import tiny.lib.sorm.annotations.IndexColumn;
import tiny.lib.sorm.annotations.Indexes;
import tiny.lib.sorm.annotations.Table;

@Table(name = "logs")
@Indexes(value = {@Index(name = "entry_date_key", columns = @IndexColumn(name = "entry_date")), @Index(name = "indicator_id_key", columns = @IndexColumn(name = "indicator_id"))})
public class RawLogEntry extends PersistentDbObject {
    public static final String _entry_date = "entry_date";
    public static final String _entry_value = "entry_value";
    public static final String _indicator_id = "indicator_id";
    // These columns use a bare @Column with no nullable or default attributes, unlike the columns
    // of the other tables.
    @Column
    public long entry_date;
    @Column
    public String entry_value;
    @Column
    public int indicator_id;
}
