/*
 * Source and destination ports; -1 for either means no port was read.
 */
package tiny.lib.phone.sms;

public final class PortAddrs {
   public int destPort;
   public int origPort;

   public PortAddrs() {
      reset();
   }

   final void reset() {
      destPort = -1;
      origPort = -1;
   }

}
