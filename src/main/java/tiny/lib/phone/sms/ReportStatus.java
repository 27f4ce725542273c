/*
 * Delivery report outcome; SmsWrapper.getBody maps the message status onto it.
 */
package tiny.lib.phone.sms;

public enum ReportStatus {
   None,
   Complete,
   Pending,
   Failed,
}
