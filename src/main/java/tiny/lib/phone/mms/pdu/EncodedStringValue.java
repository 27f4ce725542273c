/*
 * Wraps the platform's EncodedStringValue so callers read the decoded header text without handling
 * the platform type themselves.
 */
package tiny.lib.phone.mms.pdu;

/** An MMS header string with its character set. */
public final class EncodedStringValue {
    private final com.google.android.mms.pdu.EncodedStringValue value;

    public EncodedStringValue(com.google.android.mms.pdu.EncodedStringValue value) {
        this.value = value;
    }

    /** The text decoded in its character set. */
    public String getString() {
        return value.getString();
    }
}
