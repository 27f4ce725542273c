/*
 * Builds GSM PDUs by hand and checks what SmsWrapper.create reads back from them: address, body,
 * segment count, reference, sequence number and destination port. deliver assembles an SMS-DELIVER
 * with an empty SMSC field and a fixed time stamp, using address for the originator field and pack
 * for 7-bit text placed after an optional user data header. Each test varies only the first octet,
 * the header bytes or the PDU type, and all of them pass the data as the daemon does: "b" followed
 * by hex.
 */
package tiny.lib.phone.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GSM PDUs built here go through SmsWrapper as the daemon hands them over: "b" + hex.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsWrapperTest
{
	private static final String SENDER = "+79161234567";

	@Test
	public void incomingDeliverGivesSenderAndBody ()
	{
		// First octet 0x04 leaves the 0x40 user-data-header bit clear, so the user data is plain
		// 7-bit text with no segment or port information.
		final SmsWrapper sms = SmsWrapper.create (true, false, false, 0, "b" + deliver (0x04, "", "Balance: 123.45 USD"));

		assertEquals (SENDER, sms.getAddress ());
		assertEquals ("Balance: 123.45 USD", sms.getBody ());
		assertTrue (sms.isUsableText ());
		assertEquals (1, sms.getSegmentCount ());
		// With no port header in the PDU, the test expects -1 as the "no port" value.
		assertEquals (-1, sms.getDestPort ());
	}

	@Test
	public void concatenatedPartCarriesItsSegmentInfo ()
	{
		// UDH: IEI 0 (8-bit concatenation ref), length 3, ref 0x2A, 2 parts, this is part 2
		final SmsWrapper sms = SmsWrapper.create (true, false, false, 0, "b" + deliver (0x44, "050003" + "2A0202", "Bonus 100"));

		assertEquals (SENDER, sms.getAddress ());
		assertEquals ("Bonus 100", sms.getBody ());
		// 0x44 is 0x04 plus the 0x40 bit that announces the header written before the text. Its
		// three-byte concatenation element gives reference 0x2A, 2 parts and part 2.
		assertTrue (sms.isMultipart ());
		assertEquals (2, sms.getSegmentCount ());
		assertEquals (0x2A, sms.getSegmentRef ());
		assertEquals (2, sms.getSegmentSeq ());
	}

	@Test
	public void outgoingSubmitGivesRecipient ()
	{
		// SMS-SUBMIT: first octet, message reference, destination address, PID, DCS, UDL, UD
		final String pdu = "01" + "07" + address ("+79160000001") + "00" + "00" + "01" + "31";
		// Unlike the output of deliver, this PDU has no leading SMSC length octet. UDL 01 with the
		// single byte 31 is one septet, the character "1".
		final SmsWrapper sms = SmsWrapper.create (false, false, false, 0, "b" + pdu);

		assertEquals ("+79160000001", sms.getAddress ());
	}

	/** SMS-DELIVER without SMSC, from SENDER, GSM 7-bit text behind an optional user data header. */
	private static String deliver (int firstOctet, String udhHex, String text)
	{
		final StringBuilder sb = new StringBuilder ();
		sb.append ("00").append (hex (firstOctet)).append (address (SENDER)).append ("00").append ("00");
		sb.append ("52109021436500"); // time stamp
		final int udhBytes = udhHex.length () / 2;
		// septets taken by the header, its padding included
		final int headerSeptets = (udhBytes * 8 + 6) / 7;
		// UDL counts septets, header included: 7 + "Bonus 100".length() = 16, written as 10.
		sb.append (hex (headerSeptets + text.length ())).append (udhHex);
		sb.append (pack (text, headerSeptets * 7 - udhBytes * 8));
		return sb.toString ();
	}

	/** Address field: digit count, type 0x91 (international), swapped BCD digits. */
	private static String address (String number)
	{
		// "+79161234567" has 11 digits, an odd count, so an F pads the last pair. The length field
		// is 0B, the count of digits without the plus sign and the padding.
		final String digits = number.substring (1) + (number.length () % 2 == 0 ? "F" : "");
		final StringBuilder sb = new StringBuilder (hex (number.length () - 1)).append ("91");
		for (int i = 0; i < digits.length (); i += 2)
			sb.append (digits.charAt (i + 1)).append (digits.charAt (i));
		return sb.toString ();
	}

	/** GSM 7-bit packing (the text uses only characters equal in ASCII), after fill bits. */
	private static String pack (String text, int fillBits)
	{
		final int bits = fillBits + text.length () * 7;
		// The number of bytes is rounded up. For example, 1 fill bit plus 9 × 7 bits is 64 bits,
		// which is exactly 8 bytes.
		final byte[] out = new byte[(bits + 7) / 8];
		for (int i = 0; i < text.length (); i++)
		{
			final int bit = fillBits + i * 7;
			final int c = text.charAt (i) & 0x7f;
			// The low bits of the character go into the current byte at its bit offset. The (byte)
			// cast drops whatever was shifted past bit 7.
			out[bit / 8] |= (byte) (c << (bit % 8));
			// At offset 0 or 1 the seven bits fit in one byte. From offset 2 on they spill over,
			// and the top 8 − offset bits are shifted down into the next byte.
			if (bit % 8 > 1)
				out[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
		}
		final StringBuilder sb = new StringBuilder ();
		for (byte b : out)
			sb.append (hex (b & 0xff));
		return sb.toString ();
	}

	private static String hex (int b)
	{
		return String.format ("%02X", b);
	}
}
