/*
 * Tests NumberParser in two ways. The first calls splitTokens on its own: the tokens must join
 * back into the answer, and the numeric tokens carry a running index. The second goes through
 * entries saved in AppDatabase, where an indicator's calculated parts pick a number by soffset and
 * format it. The helpers build an entry and its indicator, add fully configured parts, and collect
 * the numeric tokens or their texts.
 */
package fennevio.apps.ussd.widget.util.parse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.ussd.widget.db.AppDatabase;
import fennevio.apps.ussd.widget.db.model.EntryConfig;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.raw.RawIndicator;
import fennevio.apps.ussd.widget.db.raw.RawIndicatorEntry;

/**
 * Reads the values out of operators' answers: the answer is split into tokens (by the indicator's
 * custom regexp, if it has one), numeric tokens are counted from 0, and an indicator part shows
 * the soffset-th number formatted by its options.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberParserTest
{
	@Test
	public void balanceAnswerGivesOneValue ()
	{
		final String answer = "Balance: 123.45 USD";
		final Token[] tokens = NumberParser.splitTokens (answer, null);

		final List<Token> numbers = numeric (tokens);
		assertEquals (1, numbers.size ());
		assertEquals ("123.45", numbers.get (0).text);
		// The index counts only numeric tokens, so the word Balance before the number does not
		// shift it.
		assertEquals (0, (int) numbers.get (0).index);
		assertEquals (123.45f, NumberParser.parseFloat (numbers.get (0).text), 0f);
		// the tokens rebuild the answer, so their offsets are offsets into it
		assertEquals ("123.45", answer.substring (numbers.get (0).start, numbers.get (0).end));
		assertEquals (answer, join (tokens));
	}

	@Test
	public void severalNumbersAreCountedInOrder ()
	{
		final String answer = "Balans 15,50 rub. Bonus: 100 min, SMS 20.";
		final List<Token> numbers = numeric (NumberParser.splitTokens (answer, null));

		// The comma inside 15,50 keeps it a single number, while the full stop after 20 is left
		// out, giving 20.
		assertArrayEquals (new String[] { "15,50", "100", "20" }, texts (numbers));
		for (int i = 0; i < numbers.size (); i++)
			assertEquals (i, (int) numbers.get (i).index);
		// a comma is a decimal separator; of several separators only the last one is decimal
		assertEquals (15.5f, NumberParser.parseFloat ("15,50"), 0f);
		// In 1,234.56 the comma is a grouping mark and the dot is the decimal one, so the value is
		// 1234.56; the delta allows for float rounding.
		assertEquals (1234.56f, NumberParser.parseFloat ("1,234.56"), 0.001f);
		// Text with no digits gives null rather than zero.
		assertNull (NumberParser.parseFloat ("rub"));
	}

	@Test
	public void punctuationAroundANumberIsLeftOutOfIt ()
	{
		final String answer = "Internet...5 GB, bonus ,5.";
		final Token[] tokens = NumberParser.splitTokens (answer, null);

		// The dots before the first 5 and the comma before the last one stay outside the numbers,
		// so ,5 reads as 5 and not 0.5.
		assertArrayEquals (new String[] { "5", "5" }, texts (numeric (tokens)));
		assertEquals (answer, join (tokens));
	}

	@Test
	public void partOptionsFormatTheNumbers ()
	{
		final IndicatorRecord indicator = indicator ("Dolg: 12345 kop. Bonus 7 min");
		// kopecks to roubles, negative when "dolg" comes before the number
		calculated (indicator, 0, false, "1/100", 2, 0, "dolg", "");
		indicator.createChild ().data.svalue = " / ";
		// minutes to seconds, four digits wide
		calculated (indicator, 1, false, "60", 0, 4, "", "");

		// In the first part, 12345 times 1/100 is 123.45 with two decimals, and it is negated
		// because the answer's Dolg matches the prefix dolg. The middle child adds " / ". In the
		// second part, 7 times 60 is 420 with no decimals, padded to four digits as 0420.
		assertEquals ("-123.45 / 0420", indicator.getText ());
	}

	@Test
	public void asIsPartKeepsTheTextAndBadMultiplierKeepsTheValue ()
	{
		final IndicatorRecord indicator = indicator ("Balans 15.5 rub, minus");
		final EntryConfig asIs = calculated (indicator, 0, true, "100", 2, 0, "", "minus");
		final EntryConfig badMultiplier = calculated (indicator, 0, false, "2*", 1, 0, "", "");

		// The as-is part ignores multiplier 100 and rounding 2 and keeps 15.5 as written, yet
		// still gets a minus because the suffix minus follows the number.
		assertEquals ("-15.5", asIs.toToken ().text);
		// The multiplier 2* cannot be evaluated, so the value is left unmultiplied; with rounding
		// 1 it shows as 15.5.
		assertEquals ("15.5", badMultiplier.toToken ().text);
		// a part whose number is not in the answer gives nothing
		assertNull (calculated (indicator, 5, false, "1", 2, 0, "", "").toToken ());
	}

	@Test
	public void customRegexpCutsTheNumbers ()
	{
		final IndicatorRecord indicator = indicator ("Balans 15,50 rub. Bonus: 100 min");
		indicator.data.type = RawIndicator.TYPE_CUSTOM_REGEXP;
		indicator.data.custom_regexp = "\\d+";

		// With \\d+ the tokens are 15, 50 and 100, so soffset 1 picks the 50 of 15,50 and soffset
		// 2 picks 100.
		assertEquals ("50", calculated (indicator, 1, true, "1", 2, 0, "", "").toToken ().text);
		assertEquals ("100", calculated (indicator, 2, true, "1", 2, 0, "", "").toToken ().text);
		// a word that the regexp cuts is shown as it is
		indicator.data.custom_regexp = "[A-Za-z]+";
		// Here soffset counts matches of the regexp, so 0 picks Balans even though it is not a
		// number.
		assertEquals ("Balans", calculated (indicator, 0, false, "1", 2, 0, "", "").toToken ().text);
	}

	private static IndicatorRecord indicator (String answer)
	{
		// Saves a new entry holding the answer as its message and returns a child indicator of it;
		// the parts added to that indicator are computed from this message.
		final EntryRecord entry = AppDatabase.getInstance ().entries.create ();
		entry.setMessage (answer);
		entry.data.save ();
		return entry.createChild ();
	}

	private static EntryConfig calculated (IndicatorRecord indicator, int offset, boolean asIs, String multiplier, int round,
			int zeroes, String negativePrefix, String negativeSuffix)
	{
		final EntryConfig part = indicator.createChild ();
		part.data.type = RawIndicatorEntry.TYPE_CALCULATED;
		part.data.soffset = offset;
		part.data.entry_asis = asIs;
		part.data.entry_multiplier = multiplier;
		part.data.entry_round_values = round;
		part.data.entry_leading_zeroes = zeroes;
		part.data.entry_negative_presence_prefix = negativePrefix;
		part.data.entry_negative_presence_suffix = negativeSuffix;
		return part;
	}

	private static List<Token> numeric (Token[] tokens)
	{
		final List<Token> numbers = new ArrayList<Token> ();
		for (Token t : tokens)
			if (t.numeric)
				numbers.add (t);
		return numbers;
	}

	private static String[] texts (List<Token> tokens)
	{
		final String[] texts = new String[tokens.size ()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = tokens.get (i).text;
		return texts;
	}

	private static String join (Token[] tokens)
	{
		final StringBuilder sb = new StringBuilder ();
		for (Token t : tokens)
			sb.append (t.text);
		return sb.toString ();
	}
}
