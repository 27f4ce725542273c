/*
 * Checks Evaluator's arithmetic on space-free strings, and checks that malformed input raises
 * IllegalArgumentException.
 */
package fennevio.apps.ussd.widget.util.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The multiplier expressions of indicator parts, as NumberParser hands them over (spaces removed).
 */
public class EvaluatorTest
{
	/**
	 * Sets the expression field directly and builds a fresh Evaluator for each call, so no state
	 * carries over between cases.
	 */
	private static double eval (String expression)
	{
		final Evaluator evaluator = new Evaluator ();
		evaluator.expression = expression;
		return evaluator.evaluate ();
	}

	@Test
	public void precedenceParenthesesAndSigns ()
	{
		assertEquals (7.0, eval ("1+2*3"), 1e-9);
		assertEquals (9.0, eval ("(1+2)*3"), 1e-9);
		assertEquals (0.01, eval ("1/100"), 1e-9);
		// Operators group from the left: 10/2/2 is (10/2)/2 = 2.5 rather than 10, and 3-1-1 below
		// gives 1 rather than 3.
		assertEquals (2.5, eval ("10/2/2"), 1e-9);
		assertEquals (-1.5, eval ("-(0.5+1)"), 1e-9);
		assertEquals (1.0, eval ("3-1-1"), 1e-9);
	}

	@Test
	public void malformedExpressionsThrow ()
	{
		for (String bad : new String[] { "", "2*", "(1+2", "1+2)", "abc", "1..2" })
		{
			try
			{
				eval (bad);
				fail ("no error for '" + bad + "'");
			}
			catch (IllegalArgumentException expected)
			{
			}
		}
	}
}
