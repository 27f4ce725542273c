/*
 * Unchecked exception for database failures, optionally wrapping the underlying cause.
 */
package tiny.lib.sorm.exceptions;

/** A failed database operation. */
public class SormException extends RuntimeException {
	public SormException() {
	}

	public SormException(Throwable cause) {
		super(cause);
	}
}
