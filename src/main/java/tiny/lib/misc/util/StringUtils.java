package tiny.lib.misc.util;

/**
 * Null-safe string helpers.
 */
public final class StringUtils{
	private StringUtils(){}

	/** True for {@code null} or an empty sequence. */
	public static boolean isEmpty(CharSequence s){
		return s == null || s.length() == 0;
	}

	/** True when the sequence holds a character other than whitespace. */
	public static boolean hasText(CharSequence s){
		return s != null && s.toString().trim().length() > 0;
	}

	/** Equal strings, or both {@code null}. */
	public static boolean areEqual(String a, String b){
		return a == null ? b == null : a.equals(b);
	}

	public static String nullToEmpty(String s){
		return s == null ? "" : s;
	}
}
