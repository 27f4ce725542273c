/*
 * Persists one segment of a multipart SMS in the sms_parts table, indexed by sender number and
 * reference number so the segments of one message can be looked up together. The SmsWrapper itself
 * is not a column: onSave flattens it into rawSms and onLoad rebuilds it, while the other columns
 * copy the segment header fields for querying. The string constants hold the column names used to
 * build query clauses.
 */
package tiny.lib.phone.db;

import tiny.lib.misc.util.StringUtils;
import tiny.lib.phone.sms.SmsWrapper;
import tiny.lib.sorm.PersistentDbObject;
import tiny.lib.sorm.annotations.Column;
import tiny.lib.sorm.annotations.Index;
import tiny.lib.sorm.annotations.IndexColumn;
import tiny.lib.sorm.annotations.Indexes;
import tiny.lib.sorm.annotations.Table;

@Table(name = "sms_parts")
@Indexes(value = @Index(name = "sms_parts_key", columns = {@IndexColumn(name = "number"), @IndexColumn(name = "refNumber")}))
public class RawSmsPart extends PersistentDbObject {
	public static final String _body = "body";
	public static final String _dstPort = "dstPort";
	public static final String _number = "number";
	public static final String _partsCount = "partsCount";
	public static final String _rawSms = "rawSms";
	public static final String _refNumber = "refNumber";
	public static final String _seqNumber = "seqNumber";
	public static final String _slotNumber = "slotNumber";
    @Column
    public String body;
    @Column
    public int dstPort;
    // Not stored directly; it is rebuilt from rawSms on load and may be null after loading.
    public SmsWrapper sms;
    @Column
    public String number;
    @Column
    public int partsCount;
    @Column
    public int refNumber;
    @Column
    public String rawSms;
    @Column
    public int seqNumber;

    @Column
    public int slotNumber;

    public RawSmsPart() {
    }

    // Copies the segment header fields out of sms so they can be queried without decoding rawSms,
    // which is only filled in onSave.
    public RawSmsPart(SmsWrapper sms) {
        this.sms = sms;
        this.number = sms.getAddress();
        this.refNumber = sms.getSegmentRef();
        this.seqNumber = sms.getSegmentSeq();
        this.partsCount = sms.getSegmentCount();
        this.body = sms.getBody();
        this.dstPort = sms.getDestPort();
        this.slotNumber = sms.slot;
    }

    @Override
    protected final void onLoad() {
        super.onLoad();
        SmsWrapper smsWrapper = null;
        // An empty rawSms leaves sms as it was instead of clearing it.
        if (!StringUtils.isEmpty(this.rawSms)) {
            String encoded = this.rawSms;
            // Strings shorter than 10 characters give a null sms; any flag character other than
            // '0' counts as true, so a string starting "101" decodes as incoming, not CDMA, status
            // report.
            if (encoded != null && encoded.length() >= 10) {
                smsWrapper = SmsWrapper.create(encoded.charAt(0) != '0', encoded.charAt(1) != '0', encoded.charAt(2) != '0', 0, encoded.substring(3));
            }
            this.sms = smsWrapper;
            if (this.sms != null) {
                // The slot is not part of the encoded string, so it is restored from its own
                // column.
                this.sms.slot = this.slotNumber;
            }
        }
    }

    @Override
    protected final void onSave() {
        super.onSave();
        // With no wrapper, rawSms keeps whatever value it already had.
        if (this.sms != null) {
            SmsWrapper smsWrapper = this.sms;
            // three flag characters (incoming, CDMA, status report) followed by the raw data
            this.rawSms = new StringBuilder().append(!smsWrapper.incoming ? '0' : '1').append(!smsWrapper.isCdma ? '0' : '1').append(!smsWrapper.statusReport ? '0' : '1').append(smsWrapper.data).toString();
        }
    }
}
