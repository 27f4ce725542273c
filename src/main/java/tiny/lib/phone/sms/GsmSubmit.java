/*
 * Reads the destination address from a GSM submit PDU byte by byte, advancing a cursor. valid
 * needs both address and body non-empty.
 */
package tiny.lib.phone.sms;

import android.telephony.PhoneNumberUtils;

import tiny.lib.log.Logger;
import tiny.lib.misc.util.StringUtils;

final class GsmSubmit extends SmsRecord {

   private final byte[] pdu;
   private int cursor;
   private int flags;

   public GsmSubmit(byte[] pdu) {
      this.pdu = pdu;
      try {
         flags = readByte();
         readByte();// message reference

         int addressLength = readByte();

         // The length byte counts digits, which pack two per byte, plus one type byte: 11 digits
         // round to 12, then 6 + 1 = 7 bytes.
         if (addressLength % 2 != 0) {
            addressLength++;
         }
         addressLength = addressLength / 2 + 1;

         address = PhoneNumberUtils.calledPartyBCDToString(this.pdu, cursor, addressLength);
         cursor += addressLength;
         readByte();//pid
         body = "faked body";
      } catch (Exception e) {
         Logger.debug("SmsWrapper", "exception parsing gsm submit pdu", e);
      }
      valid = !StringUtils.isEmpty(address) && !StringUtils.isEmpty(body);
   }

   private int readByte() {
      return pdu[cursor++] & 0xff;
   }
}
