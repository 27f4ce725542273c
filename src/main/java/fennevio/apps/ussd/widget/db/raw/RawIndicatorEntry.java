/*
 * Maps one row of the indicator_entries table, which ties an indicator_id and an entry_id to a
 * position and holds per-row formatting settings. applyDefaults gives each null string column its
 * declared default. svalue and the negative prefix and suffix become empty, and entry_multiplier
 * becomes "1".
 */
package fennevio.apps.ussd.widget.db.raw;

import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.annotations.Column;
import tiny.lib.sorm.annotations.Table;

@Table(name = "indicator_entries")
public class RawIndicatorEntry extends PersistentDbObject {
    public static final String _entry_asis = "entry_asis";
    public static final String _entry_id = "entry_id";
    public static final String _entry_leading_zeroes = "entry_leading_zeroes";
    public static final String _entry_multiplier = "entry_multiplier";
    public static final String _entry_negative_presence_prefix = "entry_negative_presence_prefix";
    public static final String _entry_negative_presence_suffix = "entry_negative_presence_suffix";
    public static final String _entry_round_values = "entry_round_values";
    public static final String _indicator_id = "indicator_id";
    public static final String _position = "position";
    public static final String _soffset = "soffset";
    public static final String _svalue = "svalue";
    public static final String _type = "type";
    /**
     * Values for type; the column default of 0 is TYPE_STRING.
     */
    public static final int TYPE_CALCULATED = 1;
    public static final int TYPE_STRING = 0;
    /**
     * entry_asis and entry_round_values have Java initializers equal to their column defaults, so
     * a new object already holds true and 2.
     */
    @Column(nullable = false, defaultValue = "1")
    public boolean entry_asis = true;
    @Column(nullable = false, defaultValue = "0")
    public int entry_id;
    @Column(nullable = false, defaultValue = "0")
    public int entry_leading_zeroes;
    /**
     * The multiplier is stored as text, and its default is the string "1".
     */
    @Column(nullable = false, defaultValue = "1")
    public String entry_multiplier;
    @Column(nullable = false, defaultValue = "")
    public String entry_negative_presence_prefix;
    @Column(nullable = false, defaultValue = "")
    public String entry_negative_presence_suffix;
    @Column(nullable = false, defaultValue = "2")
    public int entry_round_values = 2;
    @Column(nullable = false, defaultValue = "0")
    public int indicator_id;
    @Column(nullable = false, defaultValue = "0")
    public int position;
    @Column(nullable = false, defaultValue = "0")
    public int soffset;
    @Column(nullable = false, defaultValue = "")
    public String svalue;
    @Column(nullable = false, defaultValue = "0")
    public int type;

    @Override
    protected final void applyDefaults() {
        super.applyDefaults();
        if (this.svalue == null) {
            this.svalue = "";
        }
        if (this.entry_negative_presence_prefix == null) {
            this.entry_negative_presence_prefix = "";
        }
        if (this.entry_negative_presence_suffix == null) {
            this.entry_negative_presence_suffix = "";
        }
        // Sets "1" to match the column default, not an empty string like the other string columns.
        if (this.entry_multiplier == null) {
            this.entry_multiplier = "1";
        }
    }
}
