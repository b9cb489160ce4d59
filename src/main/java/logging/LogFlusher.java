/*
 * Remembers the last tag chosen through tag or d; tag returns the same logger so calls can chain,
 * while the static calls do nothing.
 */
package logging;

/**
 * The app's logger. The build stripped the log messages, so what is left are tag selections and
 * flushes that write nothing; the last tag is kept.
 */
public final class LogFlusher {
    public String currentTag;

    public LogFlusher tag(String tag) {
        this.currentTag = tag;
        return this;
    }

    public void d(String tag) {
        this.currentTag = tag;
    }

    public static void flush() {
    }

    public static void flushError() {
    }

    public static void e() {
    }
}
