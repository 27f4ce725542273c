/*
 * Finds number-like runs in text, parses them under many locale conventions and formats them for
 * display. A static block reads every available locale's decimal, monetary and grouping separators
 * and its minus sign. From these it builds the character arrays and the default regex that
 * parseFloat and findTokens share. findTokens matches runs and trims stray punctuation through
 * normalizeToken and trimToken, and splitAround and splitTokens interleave those matches with the
 * text between them and renumber the numeric pieces. formatValue then renders one token using its
 * EntryConfig: it detects the sign from the owning message, applies a multiplier run through the
 * shared Evaluator under a lock, and pads and rounds printf-style.
 */
package fennevio.apps.ussd.widget.util.parse;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fennevio.apps.ussd.widget.db.model.EntryConfig;
import fennevio.apps.ussd.widget.db.model.IndicatorRecord;
import fennevio.apps.ussd.widget.db.model.EntryRecord;
import tiny.lib.log.Logger;
import tiny.lib.misc.util.StringUtils;

public final class NumberParser {

	/**
	 * Holds three entries per locale: decimal separators first, then monetary decimal separators,
	 * then grouping separators. parseFloat treats all of them the same way.
	 */
	private final static char[] decimalSeparators;
	/**
	 * One minus sign per locale, in the order returned by getAvailableLocales.
	 */
	private static char[] minusSigns;
	private static String numberRegex;
	private static Pattern numberPattern;

	/**
	 * A single shared Evaluator; lock makes setting its expression and evaluating it one step in
	 * evaluate.
	 */
	private final static Evaluator evaluator = new Evaluator();
	private final static Object lock = new Object();

	private static final Locale[] availableLocales;

	static {

		char[] arr;
		availableLocales = Locale.getAvailableLocales();

		try {

			arr = new char[availableLocales.length * 3];
			minusSigns = new char[availableLocales.length];

			final StringBuilder builder = new StringBuilder();

			// The character class holds digits plus each collected separator escaped with a
			// backslash. The literal ",.-" tail keeps those three characters in the class whatever
			// the locales supply.
			builder.append("([\\d");

			int count = 0;

			for (Locale l : availableLocales) {
				arr[count++] = new DecimalFormatSymbols(l).getDecimalSeparator();
				builder.append("\\").append(arr[count - 1]);
			}

			for (Locale l : availableLocales) {
				arr[count++] = new DecimalFormatSymbols(l).getMonetaryDecimalSeparator();
				builder.append("\\").append(arr[count - 1]);
			}

			for (Locale l : availableLocales) {
				arr[count++] = new DecimalFormatSymbols(l).getGroupingSeparator();
				builder.append("\\").append(arr[count - 1]);
			}

			// Resets the counter so the minus signs fill their own array from index zero.
			count = 0;

			for (Locale l : availableLocales) {
				minusSigns[count++] = new DecimalFormatSymbols(l).getMinusSign();
			}

			builder.append(",.-]+)");

			numberRegex = builder.toString();

			numberPattern = Pattern.compile(numberRegex);

		} catch (Exception e) {
			// If reading locale symbols fails, falls back to comma and dot separators, an ASCII
			// hyphen and the matching plain pattern.
			arr = new char[] { ',', '.' };
			minusSigns = new char[] { '-' };
			numberRegex = "([\\d,.-]+)";
			numberPattern = Pattern.compile("([\\d,.-]+)");
		}

		decimalSeparators = arr;
	}

	/**
	 * Returns null for null, empty or unparseable text. Example: with ',' among the separators,
	 * "1,234.56" fails Float.valueOf, becomes "1.234.56", loses its first dot and parses as
	 * 1234.56.
	 */
	public static Float parseFloat(String str) {

		if (str == null || str.length() == 0)
			return null;

		Float res = null;
		// fasten float parser.
		try {
			res = Float.valueOf(str);
		} catch (Exception e) {
		}

		if (res != null)
			return res;

		boolean negative = false;

		str = str.trim();

		// Only a minus sign at the very start sets the sign. It is removed first so that the
		// replacements below do not turn it into a dot.
		for (char minusSign : minusSigns) {
			if (str.indexOf(minusSign) == 0) {
				negative = true;
				str = str.substring(1);
				break;
			}
		}

		// Every decimal, monetary and grouping separator becomes a dot, so grouping and decimal
		// marks can't be told apart until the dot pruning below.
		for (char separator : decimalSeparators) {
			str = str.replace(separator, '.');
		}
		// Minus signs left inside the text also become dots.
		for (char separator : minusSigns) {
			str = str.replace(separator, '.');
		}

		// keep only the last dot as decimal separator
		if (str.lastIndexOf('.') != str.indexOf('.')) {
			// index tracks the last dot's position. Each removal of the first dot shifts it left
			// by one, and the loop stops once the first dot is also the last.
			int index = str.lastIndexOf('.');

			while (index != str.indexOf('.')) {
				str = str.substring(0, str.indexOf('.')) + str.substring(str.indexOf('.') + 1, str.length());
				--index;
			}
		}

		res = null;
		try {
			// The sign is applied after parsing; a failure here falls through to return null.
			return (negative ? -1 : 1) * Float.valueOf(str);
		} catch (Exception e) {
		}

		return res;
	}

	/**
	 * Makes one trimming pass on a copy. It drops at most one trailing '.', ',', '-', ':' or '/'
	 * (every check reads the original text), then strips leading '.', ':', '/' and ',' after an
	 * optional '-', then collapses a leading "--" to one '-'. Returns null when nothing remains or
	 * an index runs past the text: "-." trims to "-", and reading index 1 of it throws.
	 */
	private static Token trimToken(Token token) {
		if (token == null || token.text.length() == 0)
			return token;
		Token tr = new Token(token);
		try {
			if (token.text.charAt(token.text.length() - 1) == '.') {
				tr.text = token.text.substring(0, token.text.length() - 1);
				tr.end = token.end - 1;
			}
			if (token.text.charAt(token.text.length() - 1) == ',') {
				tr.text = token.text.substring(0, token.text.length() - 1);
				tr.end = token.end - 1;
			}
			if (token.text.charAt(token.text.length() - 1) == '-') {
				tr.text = token.text.substring(0, token.text.length() - 1);
				tr.end = token.end - 1;
			}
			if (token.text.charAt(token.text.length() - 1) == ':') {
				tr.text = token.text.substring(0, token.text.length() - 1);
				tr.end = token.end - 1;
			}
			if (token.text.charAt(token.text.length() - 1) == '/') {
				tr.text = token.text.substring(0, token.text.length() - 1);
				tr.end = token.end - 1;
			}

			int index = token.text.charAt(0) == '-' ? 1 : 0;

			// The loop re-checks the same index after each removal, so a run such as ",.5" loses
			// every leading mark.
			while (tr.text.length() != 0) {
				if (tr.text.charAt(index) == '.') {
					tr.text = tr.text.substring(0, index) + tr.text.substring(index + 1, tr.text.length());
					tr.start = tr.start + 1;
					continue;
				}
				if (tr.text.charAt(index) == ':') {
					tr.text = tr.text.substring(0, index) + tr.text.substring(index + 1, tr.text.length());
					tr.start = tr.start + 1;
					continue;
				}
				if (tr.text.charAt(index) == '/') {
					tr.text = tr.text.substring(0, index) + tr.text.substring(index + 1, tr.text.length());
					tr.start = tr.start + 1;
					continue;
				}
				if (tr.text.charAt(index) == ',') {
					tr.text = tr.text.substring(0, index) + tr.text.substring(index + 1, tr.text.length());
					tr.start = tr.start + 1;
					continue;
				}
				break;
			}

			if (tr.text.length() > 1) {
				if (tr.text.charAt(0) == '-' && tr.text.charAt(1) == '-') {
					tr.text = tr.text.substring(1, tr.text.length());
					tr.start = tr.start + 1;
				}
			}

		} catch (Exception e) {
			return null;
		}

		return tr.text != null && tr.text.length() == 0 ? null : tr;

	}

	/**
	 * Applies trimToken until a pass no longer changes the text, or until it returns null, which
	 * discards the match. Example: ".5.." becomes "5.", then "5", and the next pass leaves "5"
	 * unchanged, so the loop stops.
	 */
	private static Token normalizeToken(Integer start, Integer end, Integer index, String text) {

		Token token = new Token(start, end, index, text);

		// TODO: recheck this algorithm
		while (token != null) {
			Token tmp = trimToken(token);
			boolean dup = false;

			if (tmp != null) {
				dup = tmp.text.equals(token.text);
			}

			if (dup)
				break;

			// A null trim result leaves dup false, so token becomes null and the loop ends.
			token = trimToken(token);
		}

		return token;
	}

	/**
	 * Concatenates every match of regex in text with nothing between them, compiling the pattern
	 * on each call.
	 */
	public static String extractMatches(String text, String regex) {
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(text);
		StringBuilder sb = new StringBuilder();
		while (m.find()) {
			sb.append(m.group());
		}
		return sb.toString();
	}

	/**
	 * Returns the normalised matches of reg, or of the locale number pattern when reg is empty;
	 * every returned token is flagged numeric. A null text yields an empty array.
	 */
	public static Token[] findTokens(String text, String reg) {
		List<Token> tokens = new ArrayList<Token>();

		if (text == null)
			return tokens.toArray(new Token[0]);

		Pattern pattern = StringUtils.isEmpty(reg) ? numberPattern : Pattern.compile(reg);

		Integer ti = 0;

		Matcher matcher = pattern.matcher(text);

		while (matcher.find()) {

			if (matcher.group().length() > 0) {

				Token t = normalizeToken(matcher.start(), matcher.end(), ti, matcher.group());
				if (t != null)
					tokens.add(t);

				// ti counts every non-empty match, including those normalisation discarded, so the
				// returned indexes can skip values.
				ti++;
			}

		}

		return tokens.toArray(new Token[0]);
	}

	/**
	 * Strips spaces before handing the expression to the shared Evaluator. A null string leaves
	 * the expression field unchanged.
	 */
	private static Double evaluate(String str) {
		Double result = 0.0d;
		Evaluator m = null;
		synchronized (lock) {
			m = evaluator;
			if (str != null) {
				StringBuilder sb = new StringBuilder();
				for (int j = 0; j < str.length(); j++) {
					if (str.charAt(j) != ' ')
						sb.append(str.charAt(j));
				}

				m.expression = sb.toString();
			}

			return m.evaluate();
		}

	}

	/**
	 * Interleaves the matches of reg in str with non-numeric tokens for the text before, between
	 * and after them. Characters trimmed off a match therefore land in the neighbouring gap text.
	 * Gap tokens are numbered separately from the matches.
	 */
	private static List<Token> splitAround(String str, String reg) {

		List<Token> res = new ArrayList<Token>();

		Token[] matches = findTokens(str, reg);

		int index = 0;
		int gapIndex = 0;

		// Without matches the whole string becomes one non-numeric token.
		if (matches.length == 0) {
			res.add(new Token(0, 0, str.length(), str, false));
			index = str.length();
		}

		for (Token t : matches) {

			if (t.start > index) {

				res.add(new Token(index, t.start - 1, gapIndex, str.substring(index, t.start), false));

				gapIndex++;
			}

			index = t.end;
			res.add(t);
		}

		if (index < str.length()) {
			res.add(new Token(index, str.length() - index, gapIndex, str.substring(index), false));
		}

		return res;
	}

	/**
	 * Splits str at spaces and colons, keeping each delimiter as its own piece, then splits each
	 * piece around matches of reg. start and end are then rewritten as running offsets over the
	 * token texts. Numeric tokens get consecutive indexes from 0, while gap tokens keep the
	 * indexes splitAround gave them.
	 */
	public static Token[] splitTokens(String str, String reg) {

		StringTokenizer st = new StringTokenizer(str, " :", true);
		List<Token> split = new ArrayList<Token>();

		while (st.hasMoreTokens()) {

			String s = st.nextToken();

			split.addAll(splitAround(s, reg));
		}

		int index = 0;
		int pos = 0;

		for (Token t : split) {

			t.start = pos;

			pos = pos + t.text.length();

			// A gap that parseFloat accepts is promoted to numeric; a match already flagged
			// numeric stays numeric even if parsing fails.
			if (parseFloat(t.text) != null) {
				t.numeric = true;
			}

			t.end = pos;

			if (t.numeric) {

				t.index = index;

				index++;
			}
		}

		return split.toArray(new Token[0]);
	}

	/**
	 * Wraps the whole string as one non-numeric token spanning 0 to its length.
	 */
	public static Token fullToken(String t) {
		return new Token(0, t.length(), 0, t, false);
	}

	/**
	 * Reads the token's offsets as positions in the owning record's message. A non-empty prefix
	 * found anywhere before the token, or a suffix anywhere after it, compared case-insensitively,
	 * marks the value as negative.
	 */
	private static boolean isNegative(Token tok, EntryRecord rec, String prefix, String suffix){
		if (tok == null || rec == null){
			return false;
		}
		
		String message = rec.data.message;

		if (tok.text.length() == 0)
			return false;

		if (prefix.length() > 0 && message.substring(0, tok.start).toLowerCase().contains(prefix.toLowerCase())) {
			return true;
		}

		if (suffix.length() > 0 && message.substring(tok.end, message.length()).toLowerCase().contains(suffix.toLowerCase())) {
			return true;
		}

		return false;
	}

	/**
	 * Returns source itself when source, cfg or the owner chain from cfg through IndicatorRecord
	 * to EntryRecord is missing; otherwise returns a formatted copy.
	 */
	public static Token formatValue(EntryConfig cfg, Token source) {

		if (source == null || cfg == null)
			return source;
		
		IndicatorRecord indRecord = cfg.getOwner();
		
		if (indRecord == null){
			return source;
		}
		
		EntryRecord entryRecord = indRecord.getOwner();
		
		if (entryRecord == null){
			return source;
		}

		Token ret = new Token(source);

		if (source.text.length() == 0) {
			return ret;
		}

		// In as-is mode the text is kept, and a '-' is prepended only when the message marks the
		// value negative.
		if (cfg.data.entry_asis) {
			String formatted = source.text;

			if (isNegative(source, entryRecord, cfg.data.entry_negative_presence_prefix, cfg.data.entry_negative_presence_suffix) ) {
				formatted = "-" + formatted;
			}

			ret.text = formatted;

		} else {
			Float value = NumberParser.parseFloat(source.text);
			// Text that is not a number, such as a custom regexp's word, is shown as it is.
			if (value == null)
				return ret;

			try {
				// If the multiplier can't be evaluated, the error is logged and the unmultiplied
				// value is kept.
				value *= evaluate(cfg.data.entry_multiplier).floatValue();
			} catch (Exception e) {
				Logger.error("Failed to parse math: ",e);
			}			
			
			float val = value;
			
			final boolean minus = isNegative(source, entryRecord, cfg.data.entry_negative_presence_prefix, cfg.data.entry_negative_presence_suffix);
			val *= (minus ? -1 : 1);
			
			// Builds "%06.2f" for 6 leading zeroes and 2 decimals, so 12.5 becomes "012.50"; with
			// no leading zeroes the format is "%.2f". String.format uses the default locale, so
			// the decimal mark follows it.
			StringBuilder leadingZeroes = new StringBuilder();
			if (cfg.data.entry_leading_zeroes > 0) {
				leadingZeroes.append("0").append(cfg.data.entry_leading_zeroes);
			}

			StringBuilder sb = new StringBuilder();
			sb.append("%").append(leadingZeroes.toString()).append(".").append(cfg.data.entry_round_values).append("f");

			ret.text = String.format(sb.toString(), val);
		}

		return ret;
	}

}
