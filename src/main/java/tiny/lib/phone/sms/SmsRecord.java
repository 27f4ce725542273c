/*
 * Base for parsed outgoing messages; timestamp records the construction time.
 */
package tiny.lib.phone.sms;

abstract class SmsRecord {

   public byte[] rawPdu;
   public boolean valid;

   public final long timestamp = System.currentTimeMillis();

   public String address;
   public String body;

}
