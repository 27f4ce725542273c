package tiny.lib.phone.wap;

import com.google.android.mms.pdu.PduParser;

import java.util.HashMap;

import tiny.lib.phone.mms.pdu.GenericPdu;

/** A received WAP push: its content type, WSP header and body. */
public final class WapPushMessage {
    public final String mimeType;
    public final int transactionId;
    public final int pduType;
    public final byte[] header;
    public final byte[] pdu;
    public final HashMap<String, String> contentParameters;

    public WapPushMessage(String mimeType, int transactionId, int pduType, byte[] header, byte[] pdu, HashMap<String, String> contentParameters) {
        this.mimeType = mimeType;
        this.transactionId = transactionId;
        this.pduType = pduType;
        this.header = header;
        this.pdu = pdu;
        this.contentParameters = contentParameters;
    }

    /** The body parsed as an MMS PDU by the platform's PduParser; null when it is not one. */
    public GenericPdu parsePdu() {
        com.google.android.mms.pdu.GenericPdu parsed = new PduParser(pdu, false).parse();
        return parsed == null ? null : new GenericPdu(parsed);
    }
}
