/*
 * Static logging entry points: d sets the tag on the shared LogFlusher, while debug and error do
 * nothing.
 */
package logging;

/**
 * Holds the app's single LogFlusher (read as Logger2.instance and Logger2.logger) and the static
 * log calls whose messages the build stripped.
 */
public final class Logger2 {
    public static final LogFlusher instance = new LogFlusher();
    /**
     * Same object as instance, so a tag set through either one is seen through both.
     */
    public static final LogFlusher logger = instance;

    private Logger2() {
    }

    public static void d(String tag) {
        instance.tag(tag);
    }

    public static void debug() {
    }

    public static void error() {
    }
}
