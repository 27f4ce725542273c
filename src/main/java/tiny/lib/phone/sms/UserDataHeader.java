/*
 * Copies the concatenation reference and port addresses out of the framework's hidden SmsHeader
 * into ConcatRef and PortAddrs, using reflection throughout. The SmsMessage constructor finds
 * getUserDataHeader on the public class or on the wrapped base message, and the byte[] constructor
 * calls SmsHeader.fromByteArray; both pass the header to readHeader. Every constructor starts with
 * resetFields, so concatRef and portAddrs are never null. Any failure leaves the defaults:
 * refNumber and seqNumber 0, msgCount -1, both ports -1.
 */
package tiny.lib.phone.sms;

import android.telephony.SmsMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import tiny.lib.log.Logger;

public final class UserDataHeader {

   public ConcatRef concatRef;
   public PortAddrs portAddrs;


   public UserDataHeader(SmsMessage message) {
      resetFields();
      Method getUserDataHeader = null;
      Object obj = message;
      try {
         // getDeclaredMethod throws rather than returning null when the method is missing, so the
         // catch is what triggers the fallback below.
         getUserDataHeader = SmsMessage.class.getDeclaredMethod("getUserDataHeader");
         if (getUserDataHeader == null) {
            throw new Exception(String.format("Can't find '%s' method", "getUserDataHeader"));
         }
      } catch (Exception e) {
         resetFields();
      }
      // Fallback: fetches the wrapped message and looks up getUserDataHeader on SmsMessageBase,
      // which is then invoked on that wrapped object instead of the public one.
      if (getUserDataHeader == null) {


         try {
            Class<?> telephonySmsMessageClass = Class.forName("android.telephony.SmsMessage");
            Field mWrappedSmsMessage = telephonySmsMessageClass.getDeclaredField("mWrappedSmsMessage");
            mWrappedSmsMessage.setAccessible(true);
            Object wrappedMessage = mWrappedSmsMessage.get(message);
            if (wrappedMessage == null) {
               throw new RuntimeException("wrappedMessage = null!");
            }
            obj = wrappedMessage;

            Class<?> smsMessageBase = Class.forName("com.android.internal.telephony.SmsMessageBase");
            getUserDataHeader = smsMessageBase.getDeclaredMethod("getUserDataHeader");
         } catch (Exception e) {
            Logger.debug("SmsWrapper", "", e);
            resetFields();
         }
      }

      // If neither lookup found the method, the call below throws and the catch leaves the
      // defaults.
      try {
         getUserDataHeader.setAccessible(true);
         Object smsHeader = getUserDataHeader.invoke(obj);
         readHeader(smsHeader);
      } catch (Exception e) {
         Logger.debug("SmsWrapper", "Error creating UserDataHeader from SmsMessage", e);
         resetFields();
      }

   }

   public UserDataHeader(byte[] pdu) {
      resetFields();
      // A null PDU leaves the defaults without any reflection.
      if (pdu != null) {
         Object header;
         try {

            Class<?> smsHeaderClass = Class.forName("com.android.internal.telephony.SmsHeader");
            Method method = smsHeaderClass.getDeclaredMethod("fromByteArray", byte[].class);
            method.setAccessible(true);
            // fromByteArray is static, so invoke gets null as its receiver.
            header = method.invoke(null, pdu);
            readHeader(header);
         } catch (Exception e) {
            Logger.debug("SmsWrapper", "Error creating UserDataHeader from SmsMessage", e);
            resetFields();
         }
      }
   }

   public UserDataHeader() {
      resetFields();
   }

   /**
    * Replaces both objects instead of resetting them, so references taken earlier keep their old
    * values.
    */
   private void resetFields() {
      concatRef = new ConcatRef();
      portAddrs = new PortAddrs();
   }

   /**
    * Concatenation and ports are read in separate try blocks, so a failure in one leaves the
    * other's values intact. A null header leaves the defaults.
    */
   private void readHeader(Object header) {
      resetFields();
      try {
         if (header != null) {
            Field smsHeaderStaticField;
            Field object;
            Object obj;

            Class<?> smsHeaderClass;

            ConcatRef result = concatRef;
            result.reset();
            try {
               Class<?> concatRefClass = Class.forName(
                     "com.android.internal.telephony.SmsHeader$ConcatRef");
               smsHeaderClass = Class.forName("com.android.internal.telephony.SmsHeader");
               smsHeaderStaticField = smsHeaderClass.getField("concatRef");
               smsHeaderStaticField.setAccessible(true);

               obj = smsHeaderStaticField.get(header);

               // A null concatRef on the header leaves the defaults in place.
               if (obj != null) {
                  object = concatRefClass.getField("refNumber");
                  object.setAccessible(true);

                  smsHeaderStaticField = concatRefClass.getField("seqNumber");
                  smsHeaderStaticField.setAccessible(true);

                  Field msgCountField = concatRefClass.getField("msgCount");
                  msgCountField.setAccessible(true);

                  // The three values are read only after all three fields are found, so a missing
                  // field leaves none of them half-set.
                  result.refNumber = object.getInt(obj);
                  result.seqNumber = smsHeaderStaticField.getInt(obj);
                  result.msgCount = msgCountField.getInt(obj);
               }
            } catch (Exception e) {
               Logger.debug("SmsWrapper", "Error creating ConcatRef from SmsMessage", e);
               result.reset();
            }

            PortAddrs result2 = portAddrs;
            result2.reset();

            try {
               Class<?> portAddrsClass = Class.forName("com.android.internal.telephony.SmsHeader$PortAddrs");


               smsHeaderClass = Class.forName("com.android.internal.telephony.SmsHeader");
               smsHeaderStaticField = smsHeaderClass.getField("portAddrs");
               smsHeaderStaticField.setAccessible(true);

               obj = smsHeaderStaticField.get(header);

               // A null portAddrs on the header leaves both ports at -1.
               if (obj != null) {
                  object = portAddrsClass.getField("destPort");
                  object.setAccessible(true);

                  smsHeaderStaticField = portAddrsClass.getField("origPort");
                  smsHeaderStaticField.setAccessible(true);

                  result2.destPort = object.getInt(obj);
                  result2.origPort = smsHeaderStaticField.getInt(obj);
               }
            } catch (Exception e) {
               Logger.debug("SmsWrapper", "Error creating PortAddrs from SmsMessage", e);
               result2.reset();
            }
         } else {
            resetFields();
         }

      } catch (Exception e) {
         Logger.debug("SmsWrapper", "Error creating UserDataHeader from SmsMessage", e);
         resetFields();
      }
   }
}
