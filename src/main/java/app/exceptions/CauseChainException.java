/*
 * Runtime exception whose message is always the same fixed text.
 */
package app.exceptions;

public final class CauseChainException extends RuntimeException {
	@Override
	public final String getMessage() {
		return "Chain of Causes for CompositeException In Order Received =>";
	}
}
