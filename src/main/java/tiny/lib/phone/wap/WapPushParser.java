/*
 * Wraps the platform's WspTypeDecoder over one PDU. Each decode call runs the decoder at a start
 * index and then copies all of the decoder's results into the public fields. The fields therefore
 * describe only the latest call, and a second decode overwrites them.
 */
package tiny.lib.phone.wap;

import com.android.internal.telephony.WspTypeDecoder;

import java.util.HashMap;

/**
 * Decodes WSP values of a WAP push PDU with the platform's WspTypeDecoder. After each decode call
 * the fields hold its result: value (number), stringValue, contentParameters and dataLength (bytes
 * the value took).
 */
public final class WapPushParser {
    private final WspTypeDecoder decoder;
    public long value;
    public int dataLength;
    public String stringValue;
    public HashMap<String, String> contentParameters;

    public WapPushParser(byte[] pdu) {
        decoder = new WspTypeDecoder(pdu);
    }

    public boolean decodeUintvar(int startIndex) {
        return read(decoder.decodeUintvarInteger(startIndex));
    }

    public boolean decodeContentType(int startIndex) {
        return read(decoder.decodeContentType(startIndex));
    }

    /**
     * Copies every result whether or not the decode succeeded, then passes on the decoder's
     * success flag. The returned flag is what tells the caller whether the fields hold a decoded
     * value; dataLength gives the bytes the value took after startIndex.
     */
    private boolean read(boolean decoded) {
        value = decoder.getValue32();
        dataLength = decoder.getDecodedDataLength();
        stringValue = decoder.getValueString();
        contentParameters = decoder.getContentParameters();
        return decoded;
    }
}
