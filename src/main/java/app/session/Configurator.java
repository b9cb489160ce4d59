package app.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so every instance behaves the same.
 */
public final class Configurator {
    public static void configure() {
        Intrinsics.areEqual("prod", "prod");
    }

    /** The caller-ID server that DiffDownloader fetches the diffs from. */
    public static String getCallerIdServerUrl() {
        return "https://callerid.example/api/v2/nonemts/";
    }
}
