package app.exceptions;

import integrity.IntegrityInstanceHolder;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Helper class to print lines to the supplied print stream or print writer. This avoids duplicating
 * the implementation for PrintStream and PrintWriter, which have no common supertype.
 */
public final class LinePrinter extends IntegrityInstanceHolder {
	// if mode is 0, PrintStream
    // otherwise, PrintWriter.
	public final int mode;

	/**
	 * Must be a PrintStream when mode is 0 and a PrintWriter otherwise, or printLine throws
	 * ClassCastException.
	 */
	public final Object target;

	public LinePrinter(Object target, int mode) {
		super();
		this.mode = mode;
		this.target = target;
	}

	public final void printLine(String line) {
		switch (mode) {
			case 0:
				((PrintStream) target).println((Object) line);
				break;
			// Any nonzero mode is treated as a PrintWriter.
			default:
				((PrintWriter) target).println((Object) line);
				break;
		}
	}
}
