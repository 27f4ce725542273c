/*
 * Segment reference for a multipart message; after reset, msgCount -1 marks the count as unknown.
 */
package tiny.lib.phone.sms;

public final class ConcatRef {
   public int refNumber;
   public int seqNumber;
   public int msgCount;


   public ConcatRef() {
      reset();
   }

   final void reset() {
      refNumber = 0;
      seqNumber = 0;
      msgCount = -1;
   }
}
