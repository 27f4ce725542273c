// Stand-in for the network's SMS centre: builds GSM SMS-DELIVER PDUs (TS 23.040) as a phone
// receives them, with the platform's GSM alphabet and user data header coders.
package standin.phone;

import android.telephony.PhoneNumberUtils;

import com.android.internal.telephony.EncodeException;
import com.android.internal.telephony.GsmAlphabet;
import com.android.internal.telephony.SmsHeader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class GsmPdu {
    private static final int SEPTETS_PER_SMS = 160;
    private static final int SEPTETS_PER_PART = 153;

    private GsmPdu() {
    }

    /**
     * A text in the GSM 7-bit alphabet from sender: one PDU, or, past 160 characters, one per
     * 153-character part, joined by a concatenation header with the given reference.
     */
    public static List<byte[]> deliver(String sender, String text, int reference) {
        List<byte[]> pdus = new ArrayList<>();
        try {
            if (text.length() <= SEPTETS_PER_SMS) {
                // Only the GSM 7-bit alphabet is used: a character outside it throws, where a real
                // network sends such text as UCS-2.
                pdus.add(pdu(sender, false, GsmAlphabet.stringToGsm7BitPacked(text)));
                return pdus;
            }
            int count = (text.length() + SEPTETS_PER_PART - 1) / SEPTETS_PER_PART;
            for (int i = 0; i < count; i++) {
                SmsHeader header = new SmsHeader();
                header.concatRef = new SmsHeader.ConcatRef();
                header.concatRef.refNumber = reference;
                header.concatRef.seqNumber = i + 1;
                header.concatRef.msgCount = count;
                header.concatRef.isEightBits = true;
                String part = text.substring(i * SEPTETS_PER_PART, Math.min(text.length(), (i + 1) * SEPTETS_PER_PART));
                pdus.add(pdu(sender, true, GsmAlphabet.stringToGsm7BitPackedWithHeader(part, SmsHeader.toByteArray(header))));
            }
        } catch (EncodeException e) {
            throw new IllegalArgumentException(e);
        }
        return pdus;
    }

    /** userData starts with its length (UDL). */
    private static byte[] pdu(String sender, boolean hasHeader, byte[] userData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04 | (hasHeader ? 0x40 : 0));
        byte[] address = PhoneNumberUtils.networkPortionToCalledPartyBCD(sender);
        out.write(sender.replace("+", "").length());
        out.write(address, 0, address.length);
        // protocol identifier; data coding: GSM 7-bit
        out.write(0x00);
        out.write(0x00);
        Calendar now = Calendar.getInstance();
        int[] stamp = {now.get(Calendar.YEAR) % 100, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), 0};
        for (int value : stamp) {
            // The zone field is always 0, whatever the local time zone, while a real centre stamps
            // its own offset.
            out.write((value % 10) << 4 | value / 10);
        }
        out.write(userData, 0, userData.length);
        return out.toByteArray();
    }
}
