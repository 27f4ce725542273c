/*
 * Checks that MultipartSms.combine holds back the parts of a concatenated SMS until the set is
 * complete, then joins them, and that it reads the sender of a WAP-push MMS notification. Every
 * PDU is passed in the form SmsWrapper.create takes it: "b" followed by hex. Long texts are split
 * by GsmPdu.deliver, and the MMS PDU is assembled by hand. The sms_parts rows are counted through
 * ObjectQuery by reference number, to see that an incomplete set is stored and a completed set is
 * removed.
 */
package tiny.lib.phone.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.phone.GsmPdu;
import tiny.lib.phone.db.RawSmsPart;
import tiny.lib.sorm.ObjectQuery;

/** SMS as DaemonService receives them ("b" + hex PDU) joined into messages by MultipartSms. */
@RunWith(RobolectricTestRunner.class)
public class MultipartSmsTest
{
	@Test
	public void partsOfConcatenatedSmsAreKeptThenJoined ()
	{
		// The text is 11 + 4 × 60 = 251 characters, above the 160 of one SMS, so deliver splits it
		// into ceil(251/153) = 2 parts of 153 and 98 characters, both with reference 42.
		final String text = "Statement: " + "Balance 150.00 r., 200 min left. Bought 30 min for 30.00 r. ".repeat (4);
		final List<byte[]> pdus = GsmPdu.deliver ("0500", text, 42);
		assertEquals (2, pdus.size ());

		// the second part comes first: it is kept in sms_parts until the set is complete
		assertNull (MultipartSms.combine (incoming (pdus.get (1))));
		// Only the rows whose refNumber is 42 are counted, so parts stored under another reference
		// cannot change this number.
		assertEquals (1, storedParts (42));

		final MultipartSms sms = MultipartSms.combine (incoming (pdus.get (0)));
		assertEquals ("0500", sms.address);
		assertEquals (text, sms.body);
		assertEquals (2, sms.parts.size ());
		// Completing the set removes its stored parts, so the table holds nothing more under
		// reference 42.
		assertEquals (0, storedParts (42));
	}

	@Test
	public void duplicatePartDoesNotCompleteTheSet ()
	{
		// 200 characters also make two parts, so feeding part 1 twice still leaves part 2 missing.
		// The count of 1 shows that the copy adds no second row.
		final List<byte[]> pdus = GsmPdu.deliver ("0500", "x".repeat (200), 7);

		assertNull (MultipartSms.combine (incoming (pdus.get (0))));
		assertNull (MultipartSms.combine (incoming (pdus.get (0))));
		assertEquals (1, storedParts (7));
	}

	@Test
	public void wapPushMmsNotificationGivesItsSender ()
	{
		// WSP push: transaction id, PDU type push, headers length 3, content type
		// application/vnd.wap.mms-message, X-Wap-Application-Id mms
		final String push = "01" + "06" + "03" + "BE" + "AF84"
			// m-notification-ind: type 130, transaction id, version 1.2, From (address-present),
			// class personal, size 3000, expiry in 86400 s, content location
			+ "8C82" + "98" + text ("T1") + "8D92" + "89" + hex (2 + "+79991234567/TYPE=PLMN".length ()) + "80" + text ("+79991234567/TYPE=PLMN")
			+ "8A80" + "8E020BB8" + "88058103015180" + "83" + text ("http://mmsc/T1");

		// an 8-bit SMS-DELIVER from 0900 whose header sends it to port 2948 (0B84)
		final MultipartSms sms = MultipartSms.combine (SmsWrapper.create (true, false, false, 0, "b" + "0044" + "04819000" + "0004" + "52109021436500"
			+ hex (7 + push.length () / 2) + "06" + "05040B8423F0" + push));

		// The header's destination port 0B84 (2948) marks the user data as a WAP push. The test
		// expects combine to take the address from the m-notification-ind's From header rather
		// than from the 0900 originator, and to give the fixed body "MMS".
		assertTrue (sms.isMms);
		assertEquals ("+79991234567", sms.address);
		assertEquals ("MMS", sms.body);
	}

	private static SmsWrapper incoming (byte[] pdu)
	{
		final StringBuilder data = new StringBuilder ("b");
		for (byte b : pdu)
			data.append (hex (b & 0xff));
		return SmsWrapper.create (true, false, false, 0, data.toString ());
	}

	private static int storedParts (int reference)
	{
		return ObjectQuery.query (RawSmsPart.class, null, -1, null, "refNumber=?", Integer.toString (reference)).size ();
	}

	/** A WSP text string: the characters and a zero byte. */
	private static String text (String s)
	{
		final StringBuilder sb = new StringBuilder ();
		for (char c : s.toCharArray ())
			sb.append (hex (c));
		// The trailing 00 is the terminator of a WSP text string. It is also why the From value
		// length above is 2 + the text length: the 0x80 token plus the zero byte.
		return sb.append ("00").toString ();
	}

	private static String hex (int b)
	{
		// Callers pass values from 0 to 255 or ASCII characters, so the result is always two
		// uppercase digits.
		return String.format ("%02X", b);
	}
}
