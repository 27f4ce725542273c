/*
 * Maps one row of the indicators table, linked to its entry by entry_id; applyDefaults turns a
 * null name or custom_regexp into an empty string, so both non-null columns get a value.
 */
package fennevio.apps.ussd.widget.db.raw;

import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.annotations.Column;
import tiny.lib.sorm.annotations.Table;

@Table(name = "indicators")
public class RawIndicator extends PersistentDbObject {
    public static final String _custom_regexp = "custom_regexp";
    public static final String _entry_id = "entry_id";
    public static final String _name = "name";
    public static final String _offset = "offset";
    public static final String _type = "type";
    /**
     * Values for type; the column default of 0 is TYPE_COMMON.
     */
    public static final int TYPE_COMMON = 0;
    public static final int TYPE_CUSTOM_REGEXP = 1;
    @Column(nullable = false, defaultValue = "")
    public String custom_regexp;
    @Column(nullable = false, defaultValue = "0")
    public int entry_id;
    @Column(nullable = false, defaultValue = "")
    public String name;
    /**
     * The Java initializer matches the column default of -1, so a new object already holds it.
     */
    @Column(nullable = false, defaultValue = "-1")
    public int offset = -1;
    @Column(nullable = false, defaultValue = "0")
    public int type;

    @Override
    protected final void applyDefaults() {
        super.applyDefaults();
        if (this.name == null) {
            this.name = "";
        }
        if (this.custom_regexp == null) {
            this.custom_regexp = "";
        }
    }
}
