/*
 * Holds static helpers: two empty log calls and the name formatting used on the call card.
 */
package app.storage;

/**
 * The app's action log calls, whose messages were stripped from the build (no-ops), and the
 * caller-name formatting of the call card.
 */
public final class ActionLogger {
    private ActionLogger() {
    }

    public static void log() {
    }

    public static void flush() {
    }

    /** A caller name as the card shows it: trimmed, runs of spaces made one, the first letter capital. */
    public static String formatName(String name) {
        // A null name throws NullPointerException at trim(). Trimming runs first, so "  ann   lee
        // " becomes "ann lee".
        String trimmed = name.trim().replaceAll("\\s+", " ");
        if (trimmed.isEmpty()) {
            return trimmed;
        }
        // Only the first character is uppercased, using the default locale, and the rest keeps its
        // case: "ann lee" gives "Ann lee".
        return trimmed.substring(0, 1).toUpperCase() + trimmed.substring(1);
    }
}
