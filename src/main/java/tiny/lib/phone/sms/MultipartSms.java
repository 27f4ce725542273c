/*
 * Reassembles SMS segments into one message, buffering incomplete multipart messages as RawSmsPart
 * rows until every segment has arrived. combine is the entry point: a single-part message is
 * wrapped at once, while each segment of a multipart message is merged with its stored siblings
 * and then either saved, or, once the count is reached, used to build the result while the stored
 * rows are deleted. Construction sorts segments by sequence number, decides whether they form a
 * WAP push, decodes that push, and derives the address and body from it or from the segments'
 * text.
 */
package tiny.lib.phone.sms;

import android.os.Build;

import com.android.internal.telephony.WspTypeDecoder;
import com.google.android.mms.pdu.PduHeaders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import tiny.lib.log.Logger;
import tiny.lib.misc.util.StringUtils;
import tiny.lib.phone.db.RawSmsPart;
import tiny.lib.phone.mms.pdu.EncodedStringValue;
import tiny.lib.phone.mms.pdu.GenericPdu;
import tiny.lib.phone.wap.WapPushMessage;
import tiny.lib.phone.wap.WapPushParser;
import tiny.lib.sorm.SormConnection;
import tiny.lib.sorm.SormSession;

public final class MultipartSms {
    private static final Comparator<RawSmsPart> SEQ_ORDER = new SeqNumberComparator();
    /**
     * True exactly when wapPushMessage is non-null, since parseWapPush returns a message only for
     * a WAP push whose MMS sender was found.
     */
    public final boolean isMms;
    public final ArrayList<SmsWrapper> parts = new ArrayList<>();
    public final String address;
    public final String body;
    public final WapPushMessage wapPushMessage;
    /**
     * Sender of an MMS indication, set as a side effect of parseWapPush and used for address.
     */
    private String mmsFrom;
    public final boolean wapPush;

    private MultipartSms(ArrayList<RawSmsPart> rawParts) {
        // Sorting in place also reorders the caller's list, so bodies and WAP data are joined in
        // sequence order: seq 2, 3, 1 becomes 1, 2, 3.
        Collections.sort(rawParts, SEQ_ORDER);
        for (RawSmsPart part : rawParts) {
            // A segment whose stored rawSms could not be decoded fails construction here rather
            // than leaving a gap in the text.
            if (part.sms == null) {
                throw new NullPointerException("RawSmsPart.sms");
            }
            this.parts.add(part.sms);
        }
        // These three assignments must stay in this order: parseWapPush reads wapPush, and both
        // detectMms and the address below read the mmsFrom that parseWapPush sets.
        this.wapPush = detectWapPush();
        this.wapPushMessage = parseWapPush();
        this.isMms = detectMms();
        // For a WAP push the sender is the MMS from-address, which stays null unless an MMS was
        // recognized, so address becomes empty in that case.
        this.address = StringUtils.nullToEmpty(this.wapPush ? this.mmsFrom : this.parts.get(0).getAddress());
        StringBuilder buf = new StringBuilder();
        Iterator it = this.parts.iterator();
        while (it.hasNext()) {
            String text = ((SmsWrapper) it.next()).getBody();
            // Empty segment bodies are skipped: "Hel" + "" + "lo" gives "Hello".
            if (!StringUtils.isEmpty(text)) {
                buf.append(text);
            }
        }
        String body = buf.toString();
        // A decoded MMS push shows the fixed text "MMS" in place of any joined text.
        if (this.wapPushMessage != null) {
            body = "MMS";
        }
        Logger.verbose("MultipartSms.getBody()=%s", body);
        this.body = body;
    }

    private MultipartSms(SmsWrapper sms) {
        // Rejects a multipart segment, which has to go through combine's stored-part path instead.
        if (sms.isMultipart()) {
            throw new RuntimeException("Can't create MultipartSms from single sms part");
        }
        this.parts.add(sms);
        this.wapPush = detectWapPush();
        this.wapPushMessage = parseWapPush();
        this.isMms = detectMms();
        this.address = StringUtils.nullToEmpty(this.wapPush ? this.mmsFrom : this.parts.get(0).getAddress());
        StringBuilder buf = new StringBuilder();
        Iterator it = this.parts.iterator();
        while (it.hasNext()) {
            String text = ((SmsWrapper) it.next()).getBody();
            if (!StringUtils.isEmpty(text)) {
                buf.append(text);
            }
        }
        String body = buf.toString();
        if (this.wapPushMessage != null) {
            body = "MMS";
        }
        Logger.verbose("MultipartSms.getBody()=%s", body);
        this.body = body;
    }

    /**
     * Static synchronization serializes the query-then-save sequence below, so two segments of one
     * message cannot each miss the other's row.
     */
    public static synchronized MultipartSms combine(SmsWrapper part) {
        MultipartSms result;
        if (part == null) {
            result = null;
        } else if (!part.isUsableText() && !part.isWapPortMessage()) {
            result = null;
        } else if (!part.isMultipart()) {
            result = new MultipartSms(part);
        } else {
            // Text segments are grouped by sender number and WAP port segments by destination
            // port, each together with the reference number.
            String addressField = part.isUsableText() ? RawSmsPart._number : RawSmsPart._dstPort;
            String addressValue = part.isUsableText() ? part.getAddress() : Integer.toString(part.getDestPort());
            ArrayList<RawSmsPart> list = tiny.lib.sorm.ObjectQuery.query(RawSmsPart.class, null, -1, RawSmsPart._seqNumber, addressField + "=? AND " + RawSmsPart._refNumber + "=?", addressValue, Integer.toString(part.getSegmentRef()));
            int partsCount = part.getSegmentCount();
            int seq = part.getSegmentSeq();
            // A repeated sequence number is neither added to the list nor saved again.
            boolean dup = false;
            Iterator it2 = list.iterator();
            while (true) {
                if (it2.hasNext()) {
                    if (((RawSmsPart) it2.next()).seqNumber == seq) {
                        dup = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            RawSmsPart newPart;
            if (!dup) {
                newPart = new RawSmsPart(part);
                list.add(newPart);
            } else {
                newPart = null;
            }
            // Example: for a 3-part message with seq 1 and 3 stored, seq 2 brings the list size to
            // 3, reaching partsCount, so all rows are deleted and the message is built; with only
            // seq 1 stored, the new part is saved and null is returned.
            if (list.size() >= partsCount) {
                SormConnection conn = SormSession.getConnection();
                // On Jelly Bean and later with write-ahead logging on, a non-exclusive transaction
                // lets readers continue during the deletes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && conn.database.isWriteAheadLoggingEnabled()) {
                    conn.database.beginTransactionNonExclusive();
                } else {
                    conn.database.beginTransaction();
                }
                try {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RawSmsPart) it.next()).delete(conn);
                    }
                    // The transaction is marked successful before the MultipartSms is built, so
                    // the deletes commit even when construction throws.
                    conn.database.setTransactionSuccessful();
                    return new MultipartSms(list);
                } finally {
                    conn.database.endTransaction();
                }
            }
            // Only a new, incomplete segment is persisted; a null result means the message is
            // still waiting for parts.
            if (newPart != null) {
                newPart.save();
            }
            result = null;
        }
        return result;
    }

    /**
     * Joins all segments' user data into one WSP push PDU and decodes it, returning a message only
     * when it is an MMS indication with a sender; every failure path yields null.
     */
    private WapPushMessage parseWapPush() {
        WapPushMessage message;
        if (!this.wapPush) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            Iterator it = this.parts.iterator();
            while (it.hasNext()) {
                byte[] data = ((SmsWrapper) it.next()).getUserData();
                if (data != null) {
                    buffer.write(data);
                }
            }
        } catch (IOException e) {
            // A write failure discards everything gathered, so the length check below rejects the
            // PDU.
            buffer.reset();
        }
        byte[] pdu = buffer.toByteArray();
        // Two bytes are needed for the transaction id and PDU type; an empty buffer is turned into
        // null here.
        if (pdu != null && pdu.length < 2) {
            pdu = null;
        }
        if (pdu != null) {
            int transactionId = pdu[0] & 255;
            int pduType = pdu[1] & 255;
            if (pduType != WspTypeDecoder.PDU_TYPE_PUSH && pduType != WspTypeDecoder.PDU_TYPE_CONFIRMED_PUSH) {
                Logger.error("Received non-PUSH WAP PDU. Type = %s", Integer.valueOf(pduType));
                message = null;
            } else {
                WapPushParser parser = new WapPushParser(pdu);
                // The header length is a uintvar starting at index 2; parser.dataLength is how
                // many bytes it took, so a one-byte length gives beginPos 3.
                if (!parser.decodeUintvar(2)) {
                    Logger.error("Received PDU. Header Length error.");
                    message = null;
                } else {
                    int headerLength = (int) parser.value;
                    int beginPos = parser.dataLength + 2;
                    if (!parser.decodeContentType(beginPos)) {
                        Logger.error("Received PDU. Header Content-Type error.");
                        message = null;
                    } else {
                        String mimeType = parser.stringValue;
                        // The header must lie wholly inside the PDU: beginPos 3 with headerLength
                        // 20 needs at least 23 bytes.
                        if (headerLength < 0 || beginPos < 0 || beginPos > pdu.length || headerLength > pdu.length - beginPos) {
                            Logger.error("Received PDU. Header Length error.");
                            message = null;
                        } else {
                            byte[] header = new byte[headerLength];
                            System.arraycopy(pdu, beginPos, header, 0, header.length);
                            // For any type other than CONTENT_TYPE_B_PUSH_CO, pdu is cut down to
                            // the bytes after the header, so the message carries only the body;
                            // for that type the whole PDU is kept.
                            if (mimeType == null || !mimeType.equals(WspTypeDecoder.CONTENT_TYPE_B_PUSH_CO)) {
                                int dataBeginPos = beginPos + headerLength;
                                byte[] array = new byte[(pdu.length - dataBeginPos)];
                                System.arraycopy(pdu, dataBeginPos, array, 0, array.length);
                                pdu = array;
                            }
                            if (mimeType == null) {
                                Logger.error("Header Content-Type error.");
                                message = null;
                            } else {
                                message = new WapPushMessage(mimeType, transactionId, pduType, header, pdu, parser.contentParameters);
                            }
                        }
                    }
                }
            }
        } else {
            message = null;
        }
        if (message != null) {
            Logger.verbose("wapPush mime=%s", message.mimeType);
            if (StringUtils.areEqual(message.mimeType, WspTypeDecoder.CONTENT_TYPE_B_MMS)) {
                GenericPdu genericPdu = message.parsePdu();
                if (genericPdu != null) {
                    int messageType = genericPdu.getMessageType();
                    Logger.debug("wapPush msgType=%s", Integer.valueOf(messageType));
                    // Only these three MMS indication types take their sender from the From
                    // header; other types leave mmsFrom unset, so the method returns null.
                    if (messageType == PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND || messageType == PduHeaders.MESSAGE_TYPE_READ_ORIG_IND || messageType == PduHeaders.MESSAGE_TYPE_DELIVERY_IND) {
                        EncodedStringValue encoded = genericPdu.getFrom();
                        if (encoded != null) {
                            String from = encoded.getString();
                            Logger.verbose("wapPush from=%s", from);
                            this.mmsFrom = from;
                        }
                    }
                }
            }
        }
        // mmsFrom decides the result: a push that is not an MMS indication with a sender is
        // dropped even when it decoded.
        if (StringUtils.isEmpty(this.mmsFrom)) {
            Logger.debug("wapPush is not a mms");
        } else {
            return message;
        }
        return null;
    }

    private boolean detectMms() {
        return this.wapPush && this.wapPushMessage != null && !StringUtils.isEmpty(this.mmsFrom);
    }

    private boolean detectWapPush() {
        // Only the first segment decides; after sorting, that is the one with the lowest sequence
        // number.
        return this.parts.get(0).isWapPortMessage();
    }
}
