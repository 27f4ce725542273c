/*
 * Wraps a platform GenericPdu and exposes its message type and From header, with the From value
 * wrapped in the library's EncodedStringValue.
 */
package tiny.lib.phone.mms.pdu;

/** An MMS PDU as parsed by the platform's PduParser. */
public final class GenericPdu {
    private final com.google.android.mms.pdu.GenericPdu pdu;

    public GenericPdu(com.google.android.mms.pdu.GenericPdu pdu) {
        this.pdu = pdu;
    }

    /** X-Mms-Message-Type, e.g. 130 for m-notification-ind. */
    public int getMessageType() {
        return pdu.getMessageType();
    }

    /** The From header, or null. */
    public EncodedStringValue getFrom() {
        com.google.android.mms.pdu.EncodedStringValue from = pdu.getFrom();
        // A missing From header stays null instead of becoming a wrapper around null.
        return from == null ? null : new EncodedStringValue(from);
    }
}
