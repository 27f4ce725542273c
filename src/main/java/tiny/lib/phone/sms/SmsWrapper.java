/*
 * Wraps one SMS given as a hex string whose first character tells its form, and exposes its
 * address, body, ports and segment data. create sends incoming messages through createSms, which
 * builds a framework SmsMessage (through hidden CDMA classes by reflection) and then reads its
 * UserDataHeader; CDMA WAP messages get their WDP header parsed by hand. Outgoing data goes
 * through parse into a CdmaSubmit or GsmSubmit. Getters prefer the framework message, then the
 * parsed record. The static addressLookupResult is shared by all instances and remembers which
 * recipient lookup worked for GSM status reports.
 */
package tiny.lib.phone.sms;

import android.os.Bundle;
import android.os.Parcel;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.android.internal.telephony.SmsHeader;
import com.android.internal.telephony.cdma.sms.SmsEnvelope;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import tiny.lib.log.Logger;
import tiny.lib.misc.util.FieldAccessor;
import tiny.lib.misc.util.ReflectUtils;
import tiny.lib.misc.util.StringUtils;

public final class SmsWrapper {

   /**
    * Segment and port info; null when neither a message nor a record was parsed.
    */
   private UserDataHeader header;
   /**
    * Payload with the WDP header stripped. It is set only for CDMA WAP segments, and getUserData
    * prefers it.
    */
   private byte[] userData;
   private SmsMessage message;
   private SmsRecord record;

   public boolean incoming;
   public boolean statusReport;
   public boolean isCdma;
   public int slot;

   public String data;

   /**
    * Address read for GSM status reports. When set, getAddress returns it and getBody reports the
    * delivery status instead of the message text.
    */
   private String recipient;
   /**
    * Null until a GSM lookup has been tried. TRUE lets createSms try the GSM field first; FALSE
    * sends it straight to the generic lookup.
    */
   private static Boolean addressLookupResult;


   private SmsWrapper() {
   }

   /**
    * Prefix 'h' gives a Parcel unmarshalled from the hex bytes, and 'b' gives the bytes
    * themselves. Null or empty input gives null, and any other prefix throws
    * NumberFormatException. The caller's target type must match the prefix, or the assignment at
    * the call site throws ClassCastException.
    */
   private static <T> T parseData(String data) {
      T result = null;
      if (data != null && data.length() != 0) {
         switch (data.charAt(0)) {
            case 'h':
               result = (T) toParcel(decodeAsciiBytes(data));
               break;
            case 'b':
               result = (T) decodeAsciiBytes(data);
               break;
            default:
               throw new NumberFormatException("Data not parseable");
         }
      }
      return result;
   }

   /**
    * If unmarshalling fails, the parcel is recycled and a fresh empty one is returned, so callers
    * see no exception here.
    */
   private static Parcel toParcel(byte[] bytes) {
      Parcel parcel = Parcel.obtain();
      try {
         parcel.unmarshall(bytes, 0, bytes.length);
      } catch (Exception e) {
         parcel.recycle();
         return Parcel.obtain();
      }
      // Rewinds so that reads start at the first unmarshalled byte.
      parcel.setDataPosition(0);
      return parcel;
   }

   /**
    * Skips the type character and turns each following hex pair into a byte: "b0aff" gives {10,
    * -1}. A trailing odd digit is ignored. An empty string or a lone prefix gives an empty array,
    * and a non-hex pair throws NumberFormatException.
    */
   public static byte[] decodeAsciiBytes(String data) {
      Logger.debug("DaemonSocket.decodeAsciiBytes(%s)", data);
      int length = data.length() - 1;
      byte[] bytes;
      if (length == 0) {
         bytes = new byte[0];
      } else {
         bytes = new byte[length / 2];
         // skip the leading type character, then read hex pairs
         int index = 0;
         int out = 0;
         while (index < length - 1) {
            bytes[out] = Integer.valueOf("" + data.charAt(index + 1) + data.charAt(index + 2), 16).byteValue();
            index += 2;
            out++;
         }
      }
      return bytes;
   }


   /**
    * Builds the wrapper and parses at once. The instance is returned even when parsing failed;
    * then message or record stays null and the getters return null or their defaults.
    */
   public static SmsWrapper create(boolean incoming, boolean isCdma, boolean statusReport, int slot, String data) {

      SmsWrapper instance = new SmsWrapper();
      instance.incoming = incoming;
      instance.isCdma = isCdma;
      instance.statusReport = statusReport;
      instance.data = data;
      instance.slot = slot;

      if (incoming) {
         instance.message = instance.createSms();
         if (instance.message != null) {
            instance.header = new UserDataHeader(instance.message);
         }
         // isWapPushMessage catches its own errors, so a null message here just yields false.
         if (isCdma && isWapPushMessage(instance.message)) {
            int index;

            // Read before instance.userData is assigned, so this is the message's full user data,
            // WDP header included.
            byte[] userData = instance.getUserData();

            // The header needs at least a leading zero byte, a segment count and a sequence
            // number.
            if (userData == null || userData.length < 3) {
               Logger.error("SmsWrapper", "Received a WAP SMS with incomplete WDP header. Discard.");
            } else if ((0xff & userData[index = 0]) != 0) {
               Logger.error("SmsWrapper", "Received a WAP SMS which is not WDP. Discard.");
            } else {
               int count = 0xff & userData[(index = index + 1)];
               int seq = 0xff & userData[(index = index + 1)];

               // Sequence numbers run from 0 to count - 1, so seq 3 with count 3 is rejected.
               if (seq >= count) {
                  Logger.info("SmsWrapper", "WDP bad segment #" + seq + " expecting 0-" + (count - 1));
               } else if (seq == 0 && userData.length < 7) {
                  Logger.info("SmsWrapper", "WDP segment #0 too short: " + userData.length + " bytes");
               } else {
                  if (instance.header == null) {
                     instance.header = new UserDataHeader();
                  }
                  // Stores the 0-based seq as 1-based, so segment 0 of 2 becomes seqNumber 1 with
                  // msgCount 2.
                  instance.header.concatRef.msgCount = count;
                  instance.header.concatRef.seqNumber = seq + 1;
                  // If the reflection fails, refNumber keeps whatever value the header already
                  // held (0 for a fresh header).
                  try {
                     Object wrappedMessage = ReflectUtils.findField(instance.message.getClass(),
                                                                    "mWrappedSmsMessage")
                                                         .get(instance.message);
                     instance.header.concatRef.refNumber = ReflectUtils.findField(wrappedMessage.getClass(), "messageRef").getInt(wrappedMessage);
                  } catch (Exception e) {
                     Logger.warn("SmsWrapper", "parseCmdaWapPduHeader()", e);
                  }
                  if (seq == 0) {
                     // Each port is two big-endian bytes: 0x0B then 0x84 gives (11 << 8) | 132 =
                     // 2948.
                     int origPort = (0xff & userData[(index = index + 1)]) << 8;
                     origPort |= 0xff & userData[(index = index + 1)];

                     int destPort = (0xff & userData[(index = index + 1)]) << 8;
                     destPort |= 0xff & userData[(index = index + 1)];

                     instance.header.portAddrs.destPort = destPort;
                     instance.header.portAddrs.origPort = origPort;
                  }
                  // step past the last header byte read
                  index++;
                  // For segment 0, index is now 7, so the payload starts after seven header bytes;
                  // other segments start at byte 3.
                  instance.userData = new byte[userData.length - index];
                  System.arraycopy(userData, index, instance.userData, 0, userData.length - index);
               }
            }
         }
      } else {
         // parse returns null unless the record came out valid, and only then is a header built.
         instance.record = parse(isCdma, data);
         if (instance.record != null) {
            instance.header = new UserDataHeader(instance.record.rawPdu);
         }
      }
      return instance;
   }

   /**
    * Follows the wrapped message to its envelope and compares teleService with the WAP
    * teleservice. Any reflection failure or null along the way gives false.
    */
   private static boolean isWapPushMessage(SmsMessage message) {
      try {
         Object wrappedMessage = ReflectUtils.findField(message.getClass(), "mWrappedSmsMessage").get(message);
         Object smsEnvelope = ReflectUtils.findField(wrappedMessage.getClass(), "mEnvelope").get(wrappedMessage);
         return ReflectUtils.findField(smsEnvelope.getClass(), "teleService").getInt(smsEnvelope) == SmsEnvelope.TELESERVICE_WAP;
      } catch (Exception ignored) {
      }
      return false;
   }

   /**
    * CDMA data must carry the 'h' prefix so that parseData yields a Parcel, which is recycled in
    * finally after CdmaSubmit has read it. Exceptions on the CDMA path are logged and give null.
    * On the GSM path, hex decoding errors propagate to the caller.
    */
   private static SmsRecord parse(boolean isCdma, String data) {
      SmsRecord sms = null;
      if (isCdma) {
         Parcel parcel = null;
         try {
            parcel = parseData(data);
            sms = new CdmaSubmit(parcel);
         } catch (Exception e) {
            Logger.debug("SmsWrapper", "Exception parsing cdma outgoing sms", e);
         } finally {
            if (parcel != null) {
               parcel.recycle();
            }
         }
      } else {
         byte[] pdu = decodeAsciiBytes(data);
         sms = new GsmSubmit(pdu);
      }


      return sms != null && sms.valid ? sms : null;
   }

   /**
    * Holds the raw data string plus the isCdma, statusReport and slot flags; "block" is always
    * false here.
    */
   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("block", false);
      bundle.putString("DATA", data);
      bundle.putBoolean("ISCDMA", isCdma);
      bundle.putBoolean("ISREPORT", statusReport);
      bundle.putInt("e_slot_number", slot);
      return bundle;
   }

   /**
    * -1 when there is no header or no port was read.
    */
   public final int getDestPort() {
      return header != null && header.portAddrs != null ? header.portAddrs.destPort : -1;
   }

   /**
    * For incoming messages, a recipient found for a status report takes precedence over the
    * originating address.
    */
   public final String getAddress() {
      if (message != null) {
         if (StringUtils.isEmpty(recipient)) {
            return message.getOriginatingAddress();
         }
         return recipient;
      }
      if (record != null) {
         return record.address;
      }
      return null;
   }

   /**
    * A status report with a recipient yields text such as "Status report: Complete", naming the
    * ReportStatus that matches the message status, or None for any other status.
    */
   public final String getBody() {
      if (message != null) {
         if (StringUtils.isEmpty(recipient)) {
            return message.getMessageBody();
         }
         return "Status report: " + (message != null
                                    ? message.getStatus() == Telephony.Sms.STATUS_COMPLETE
                                    ? ReportStatus.Complete
                                    : message.getStatus() == Telephony.Sms.STATUS_PENDING
                                      ? ReportStatus.Pending
                                      : message.getStatus() == Telephony.Sms.STATUS_FAILED
                                        ? ReportStatus.Failed
                                        : ReportStatus.None
                                    : ReportStatus.None);
      }

      if (record != null) {
         return record.body;
      }

      return null;
   }

   /**
    * The stripped WDP payload wins over the message's own user data.
    */
   public final byte[] getUserData() {
      if (userData != null) {
         return userData;
      }
      if (message != null) {
         return message.getUserData();
      }
      return null;
   }

   public final boolean isMultipart() {
      return getSegmentCount() > 1;
   }

   /**
    * Compares against the framework's WAP push port constant; the -1 default never matches it.
    */
   public final boolean isWapPortMessage() {
      return getDestPort() == SmsHeader.PORT_WAP_PUSH;
   }

   /**
    * Usable text must not be WAP push, must have a non-empty address and must have a non-null
    * body.
    */
   public final boolean isUsableText() {
      return !isWapPortMessage() && !StringUtils.isEmpty(getAddress()) && getBody() != null;
   }

   /**
    * A msgCount of 0 or less, such as the -1 default, counts as a single segment.
    */
   public final int getSegmentCount() {
      return (header != null && header.concatRef != null && header.concatRef.msgCount > 0) ? header.concatRef.msgCount : 1;
   }

   public final int getSegmentRef() {
      return header != null && header.concatRef != null ? header.concatRef.refNumber : 0;
   }

   public final int getSegmentSeq() {
      return header != null && header.concatRef != null ? header.concatRef.seqNumber : 0;
   }

   /**
    * CDMA data goes through hidden framework classes: newFromParcel builds the base message,
    * parseSms decodes it, and SmsMessage's hidden constructor wraps it. GSM data uses
    * createFromPdu, which is skipped for an empty PDU. Failures give null.
    */
   private SmsMessage createSms() {

      SmsMessage message = null;

      Object smsMessageBase = null;

      Logger.info("SmsWrapper.createSms(%d,%s)", isCdma ? 1 : 0, data);

      if (isCdma) {
         Parcel parcel = null;
         try {
            parcel = parseData(data);
            Class<?> cdmaSmsMessageClass = Class.forName("com.android.internal.telephony.cdma.SmsMessage");
            Constructor<SmsMessage> constructor = SmsMessage.class.getDeclaredConstructor(Class.forName(
                  "com.android.internal.telephony.SmsMessageBase"));
            constructor.setAccessible(true);

            Method method = cdmaSmsMessageClass.getDeclaredMethod("newFromParcel", Parcel.class);
            method.setAccessible(true);
            smsMessageBase = method.invoke(null, parcel);
            method = cdmaSmsMessageClass.getDeclaredMethod("parseSms");
            method.setAccessible(true);
            method.invoke(smsMessageBase);
            Object obj = constructor.newInstance(smsMessageBase);
            if (obj instanceof SmsMessage) {
               message = (SmsMessage) obj;
               // The parcel is recycled only after the message has been built from it.
               parcel.recycle();
            } else {
               throw new Exception("Not an SMS message!");
            }
         } catch (Exception e) {
            if (parcel != null) parcel.recycle();
            message = null;
            Logger.debug("SmsWrapper", "Error creating cdma sms", e);
         }
      } else {
         byte[] pdu = decodeAsciiBytes(data);
         if (pdu.length > 0)
            message = SmsMessage.createFromPdu(pdu);
      }
      // A message without a wrapped base can't be read further, so it is dropped.
      if (message != null) {
         try {
            Class<?> telephonySmsMessageClass = Class.forName("android.telephony.SmsMessage");
            Field mWrappedSmsMessage = telephonySmsMessageClass.getDeclaredField("mWrappedSmsMessage");
            mWrappedSmsMessage.setAccessible(true);
            smsMessageBase = mWrappedSmsMessage.get(message);
            if (smsMessageBase == null) {
               Logger.info("SmsWrapper", "Can't parse SMS as incoming: %s", data);
               message = null;
            }
         } catch (Exception e) {
            Logger.debug("SmsWrapper", "Not an SMS message!", e);
         }
      }

      // Only GSM status reports need the recipient, and the lookup order follows
      // addressLookupResult.
      if (message != null && smsMessageBase != null && !isCdma && message.isStatusReportMessage()) {
         if (addressLookupResult == null || addressLookupResult == Boolean.TRUE) {
            if (!loadGsmRecipient(smsMessageBase)) {
               loadCdmaRecipient(smsMessageBase);
            }
         } else {
            loadCdmaRecipient(smsMessageBase);
         }
      }

      return message;
   }

   /**
    * Reads the GSM-specific recipientAddress field and its address string. Success sets
    * addressLookupResult to TRUE; failure sets it to FALSE, which sends later calls straight to
    * loadCdmaRecipient.
    */
   private boolean loadGsmRecipient(Object smsMessageBase) {
      Class<?> gsmSmsMessageClass;
      try {
         gsmSmsMessageClass = Class.forName("com.android.internal.telephony.gsm.SmsMessage");
         Field mRecipientAddress = gsmSmsMessageClass.getDeclaredField("recipientAddress");
         mRecipientAddress.setAccessible(true);
         Object gsmSmsAddress = mRecipientAddress.get(smsMessageBase);
         Class<?> gsmSmsAddressClass = Class.forName("com.android.internal.telephony.gsm.GsmSmsAddress");
         Method method = gsmSmsAddressClass.getDeclaredMethod("getAddressString");
         method.setAccessible(true);
         recipient = (String) method.invoke(gsmSmsAddress);
         addressLookupResult = true;
      } catch (Exception e) {
         Logger.error("SmsWrapper", "findRecipientAddressField(): failed to get address #1");
         addressLookupResult = false;
         return false;
      }
      return true;
   }

   /**
    * Tries SmsMessageBase.recipientAddress first, then SmsMessageBase.mRecipientAddress, then both
    * names through ReflectUtils.findField on the runtime class. Returns null if none of them can
    * be read.
    */
   private static Object findRecipientAddress(Object smsMessageBase) {
      Field mRecipientAddress;
      Object smsAddress = null;
      Class<?> smsMessageBaseClass;
      try {
         smsMessageBaseClass = Class.forName("com.android.internal.telephony.SmsMessageBase");
         mRecipientAddress = smsMessageBaseClass.getDeclaredField("recipientAddress");
         mRecipientAddress.setAccessible(true);
         smsAddress = mRecipientAddress.get(smsMessageBase);
      } catch (Exception e) {
         Logger.error("SmsWrapper", "findRecipientAddressField(): failed to get address #2");
         try {
            smsMessageBaseClass = Class.forName("com.android.internal.telephony.SmsMessageBase");
            mRecipientAddress = smsMessageBaseClass.getDeclaredField("mRecipientAddress");
            mRecipientAddress.setAccessible(true);
            smsAddress = mRecipientAddress.get(smsMessageBase);
         } catch (Exception e1) {
            Logger.error("SmsWrapper", "findRecipientAddressField(): failed to get address #3");
            try {
               FieldAccessor recipientAddr = ReflectUtils.findField(smsMessageBase.getClass(), "mRecipientAddress");
               if (recipientAddr.exists) {
                  return recipientAddr.get(smsMessageBase);
               }
               recipientAddr = ReflectUtils.findField(smsMessageBase.getClass(), "recipientAddress");
               if (recipientAddr.exists) {
                  return recipientAddr.get(smsMessageBase);
               }
               Logger.info("SmsWrapper", "findRecipientAddressField(): failed to get address #4");
            } catch (Exception e2) {
               Logger.error("SmsWrapper", "findRecipientAddressField(): failed to get address #3");
            }
         }
      }
      return smsAddress;
   }

   /**
    * Calls getAddressString on whatever findRecipientAddress found. A null address makes invoke
    * throw, which is caught and gives false. Success stores FALSE in addressLookupResult.
    */
   private boolean loadCdmaRecipient(Object smsMessageBase) {
      Object smsAddress;
      try {
         smsAddress = findRecipientAddress(smsMessageBase);
         Class<?> smsAddressClass = Class.forName("com.android.internal.telephony.SmsAddress");
         Method method = smsAddressClass.getDeclaredMethod("getAddressString");
         method.setAccessible(true);
         recipient = (String) method.invoke(smsAddress);
         addressLookupResult =Boolean.FALSE;
      } catch (Exception e) {
         Logger.error("SmsWrapper", "findRecipientAddressField(): failed to get address #1");
         return false;
      }
      return true;
   }


}
