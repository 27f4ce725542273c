/*
 * A recursive-descent parser: sum handles + and -, product handles * and /, and factor handles
 * signs, parentheses and numbers. All three advance the shared pos through expression.
 */
package fennevio.apps.ussd.widget.util.parse;

/**
 * Evaluates the arithmetic expression in {@link #expression}: numbers with an optional decimal
 * point, unary minus and plus, + - * / and parentheses, with the usual precedence. A malformed
 * expression throws an {@link IllegalArgumentException}.
 */
final class Evaluator {
	String expression;

	private int pos;

	Double evaluate() {
		// pos is reset, so the same object can evaluate a new expression. Text left after the
		// top-level sum fails; for example, "2)" reports ')' at 1.
		pos = 0;
		final double value = sum();
		if (pos != expression.length())
			throw new IllegalArgumentException("Unexpected '" + expression.charAt(pos) + "' at " + pos + " in " + expression);
		return value;
	}

	private boolean eat(char c) {
		if (pos < expression.length() && expression.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private double sum() {
		double value = product();
		// The loop folds left to right, so "8-2-1" gives (8-2)-1 = 5. product binds first, so
		// "2+3*4" gives 14.
		while (true) {
			if (eat('+'))
				value += product();
			else if (eat('-'))
				value -= product();
			else
				return value;
		}
	}

	private double product() {
		double value = factor();
		while (true) {
			if (eat('*'))
				value *= factor();
			else if (eat('/'))
				value /= factor();
			else
				return value;
		}
	}

	private double factor() {
		if (eat('-'))
			return -factor();
		if (eat('+'))
			return factor();
		if (eat('(')) {
			final double value = sum();
			if (!eat(')'))
				throw new IllegalArgumentException("Missing ')' at " + pos + " in " + expression);
			return value;
		}
		final int start = pos;
		// Spaces are not skipped. "1.2.3" passes this scan, but parseDouble then throws
		// NumberFormatException, itself an IllegalArgumentException.
		while (pos < expression.length() && (Character.isDigit(expression.charAt(pos)) || expression.charAt(pos) == '.'))
			pos++;
		if (start == pos)
			throw new IllegalArgumentException("Number expected at " + pos + " in " + expression);
		return Double.parseDouble(expression.substring(start, pos));
	}
}
