/*
 * Reads an outgoing CDMA message from an Android Parcel. The constructor skips fixed int fields,
 * collects a digit array of at most 36 entries and turns it into the address with
 * decodeCdmaDigits. valid is set only when every read succeeds.
 */
package tiny.lib.phone.sms;

import android.os.Parcel;

import tiny.lib.log.Logger;
import tiny.lib.misc.util.StringUtils;

final class CdmaSubmit extends SmsRecord {

   public CdmaSubmit(Parcel parcel) {
      try {
         parcel.readInt();
         parcel.readInt();
         parcel.readInt();
         int digitMode = parcel.readInt();
         parcel.readInt();
         int ton = parcel.readInt();
         parcel.readInt();

         int count = parcel.readInt();
         // Caps the array at 36 entries so a large count can't force a big allocation. A negative
         // count makes the allocation throw, and the catch turns that into valid = false.
         count = Math.min(count, 36);
         int[] srcs = new int[count];
         for (int i = 0; i < count; i++) {
            srcs[i] = parcel.readInt();
         }

         body = "faked body";

         address = decodeCdmaDigits(digitMode, ton, srcs);

         parcel.readInt();
         parcel.readInt();

         count = parcel.readInt();
         count = Math.min(count, 36);
         srcs = new int[count];
         for (int i = 0; i < count; i++) {
            srcs[i] = parcel.readInt();
         }

         parcel.readInt();
         // valid becomes true only if no read or decode above threw.
         valid = true;


      } catch (Exception e) {
         Logger.debug("SmsWrapper", "SubmitPduCdmaParser error", e);
         valid = false;
      }


   }

   /**
    * In mode 0 each value becomes an ASCII code: 0–9 gain 48 (7 becomes '7'), 12 becomes '#', 11
    * becomes '*' and 10 becomes '0'. Mode 1 keeps the values as given bytes, and any other mode
    * throws. A non-empty result gets a leading '+' when ton is 1 and none is present; an empty
    * result gives null.
    */
   private static String decodeCdmaDigits(int digitMode, int ton, int[] digits) {
      switch (digitMode) {
         case 0:
            for (int i = 0; i < digits.length; i++) {
               if (digits[i] < 10) {
                  digits[i] += 48;
               } else if (digits[i] == 12) {
                  digits[i] = 35;
               } else if (digits[i] == 11) {
                  digits[i] = 42;
               } else if (digits[i] == 10) {
                  digits[i] = 48;
               } else {
                  digits = null;
                  break;
               }
            }
            break;
         case 1:
            break;
         default:
            throw new RuntimeException("Unknown cdma digitMode=" + digitMode);

      }
      byte[] bytes = new byte[digits.length];
      for (int i = 0; i < bytes.length; i++) {
         bytes[i] = (byte) digits[i];
      }
      String result = null;
      try {
         result = new String(bytes, "US-ASCII");
      } catch (Exception e) {
         Logger.debug("SmsWrapper", "cdma digits decode error", e);
         return result;
      }
      if (!StringUtils.isEmpty(result)) {
         return ton == 1 && !result.startsWith("+") ? ("+" + result) : result;
      }
      return null;
   }

}
