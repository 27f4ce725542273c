/*
 * Orders RawSmsPart objects by ascending seqNumber by subtracting the two numbers; MultipartSms
 * sorts its segments with it.
 */
package tiny.lib.phone.sms;

import java.util.Comparator;

import tiny.lib.phone.db.RawSmsPart;

final class SeqNumberComparator implements Comparator {
    SeqNumberComparator() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        RawSmsPart p1 = (RawSmsPart) lhs;
        RawSmsPart p2 = (RawSmsPart) rhs;
        return p1.seqNumber - p2.seqNumber;
    }
}
