/*
 * Holds a WAP push's content type and raw body, and parses the body on demand with the platform's
 * PduParser, wrapping the result in the library's GenericPdu.
 */
package tiny.lib.phone.wap;

import com.google.android.mms.pdu.PduParser;

import java.util.HashMap;

import tiny.lib.phone.mms.pdu.GenericPdu;

/** A received WAP push: its content type and body. */
public final class WapPushMessage {
    public final String mimeType;
    public final byte[] pdu;

    public WapPushMessage(String mimeType, int transactionId, int pduType, byte[] header, byte[] pdu, HashMap<String, String> contentParameters) {
        this.mimeType = mimeType;
        this.pdu = pdu;
    }

    /** The body parsed as an MMS PDU by the platform's PduParser; null when it is not one. */
    public GenericPdu parsePdu() {
        // Each call parses the body afresh; nothing is cached between calls.
        com.google.android.mms.pdu.GenericPdu parsed = new PduParser(pdu, false).parse();
        return parsed == null ? null : new GenericPdu(parsed);
    }
}
