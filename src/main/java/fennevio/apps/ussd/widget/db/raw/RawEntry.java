/*
 * Maps one row of the entries table. Each annotated field is a column with a non-null default, and
 * the string constants repeat the column names. applyDefaults and onLoaded both replace an empty
 * sim_serial with the serial from AppSettings. onLoaded and setSimSerial set the in-memory
 * that_sim flag by comparing the entry's serial with the current value in settings.
 */
package fennevio.apps.ussd.widget.db.raw;

import fennevio.apps.ussd.widget.util.AppSettings;
import tiny.lib.misc.app.AppContext;
import tiny.lib.misc.util.StringUtils;
import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.annotations.Column;
import tiny.lib.sorm.annotations.Table;

@Table(name = "entries")
public class RawEntry extends PersistentDbObject {
    public static final String _last_update = "last_update";
    public static final String _message = "message";
    public static final String _number = "number";
    public static final String _parser_error = "parser_error";
    public static final String _parser_regexp = "parser_regexp";
    public static final String _sim_serial = "sim_serial";
    public static final String _sms_response_sender = "sms_response_sender";
    public static final String _update_by_incall = "update_by_incall";
    public static final String _update_by_insms = "update_by_insms";
    public static final String _update_by_outcall = "update_by_outcall";
    public static final String _update_by_outsms = "update_by_outsms";
    public static final String _update_interval = "update_interval";
    public static final String _update_on_screen_off = "update_on_screen_off";
    public static final String _uses_cancellable = "uses_cancellable";
    public static final String _uses_sms = "uses_sms";
    public static final String _ussd_sequence = "ussd_sequence";
    /**
     * Values for update_status; its default of 1 is STATUS_OK.
     */
    public static final int STATUS_ERROR = 0;
    public static final int STATUS_OK = 1;
    @Column(nullable = false, defaultValue = "0")
    public long last_update;
    @Column(nullable = false, defaultValue = "")
    public String message;
    @Column(nullable = false, defaultValue = "")
    public String number;
    @Column(nullable = false, defaultValue = "")
    public String parser_error;
    @Column(nullable = false, defaultValue = "")
    public String parser_regexp;
    @Column(nullable = false, defaultValue = "")
    public String sim_serial;
    @Column(nullable = false, defaultValue = "")
    public String sms_response_sender;
    public boolean that_sim;
    @Column(nullable = false, defaultValue = "0")
    public int update_by_incall;
    @Column(nullable = false, defaultValue = "0")
    public int update_by_insms;
    @Column(nullable = false, defaultValue = "0")
    public int update_by_outcall;
    @Column(nullable = false, defaultValue = "0")
    public int update_by_outsms;
    @Column(nullable = false, defaultValue = "0")
    public int update_interval;
    @Column(nullable = false, defaultValue = "0")
    public int update_on_screen_off;
    @Column(nullable = false, defaultValue = "1")
    public int update_status = 1;
    @Column(nullable = false, defaultValue = "0")
    public boolean uses_cancellable;
    @Column(nullable = false, defaultValue = "0")
    public boolean uses_sms;
    @Column(nullable = false, defaultValue = "")
    public String ussd_sequence;

    @Override
    protected final void applyDefaults() {
        super.applyDefaults();
        if (this.sim_serial == null) {
            this.sim_serial = "";
        }
        if (this.number == null) {
            this.number = "";
        }
        if (this.message == null) {
            this.message = "";
        }
        if (this.parser_regexp == null) {
            this.parser_regexp = "";
        }
        if (this.ussd_sequence == null) {
            this.ussd_sequence = "";
        }
        if (this.sms_response_sender == null) {
            this.sms_response_sender = "";
        }
        if (this.parser_error == null) {
            this.parser_error = "";
        }
        if (StringUtils.isEmpty(this.sim_serial)) {
            // getInstance is called and its result discarded before each static getSimSerial call;
            // every read of the setting in this class keeps that order.
            AppSettings.getInstance(AppContext.context);
            this.sim_serial = AppSettings.getSimSerial();
        }
        if (StringUtils.isEmpty(this.sim_serial)) {
            this.sim_serial = "";
        }
    }

    @Override
    protected final void onLoaded() {
        super.onLoaded();
        // A row stored with an empty serial takes the current one on load; e.g. an empty stored
        // value with settings returning S sets sim_serial to S and that_sim to true.
        if (StringUtils.isEmpty(this.sim_serial)) {
            AppSettings.getInstance(AppContext.context);
            this.sim_serial = AppSettings.getSimSerial();
        }
        if (StringUtils.isEmpty(this.sim_serial)) {
            this.sim_serial = "";
        }
        String simSerial = this.sim_serial;
        AppSettings.getInstance(AppContext.context);
        this.that_sim = simSerial.equals(AppSettings.getSimSerial());
    }

    /**
     * A non-empty serial is stored and compared with settings; an empty one leaves sim_serial
     * unchanged and sets that_sim to true.
     */
    public final void setSimSerial(String simSerial) {
        if (!StringUtils.isEmpty(simSerial)) {
            this.sim_serial = simSerial;
            AppSettings.getInstance(AppContext.context);
            this.that_sim = simSerial.equals(AppSettings.getSimSerial());
            return;
        }
        this.that_sim = true;
    }
}
