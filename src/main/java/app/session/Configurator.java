package app.session;

import com.telvolin.who_calls.BuildConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so every instance behaves the same.
 */
public final class Configurator {
    public static void configure() {
        Intrinsics.areEqual("prod", "prod");
    }

    /** The caller-ID server (full file, diffs, app events); BuildConfig.CALLER_ID_SERVER_URL, which ends with '/'. */
    public static String getCallerIdServerUrl() {
        return BuildConfig.CALLER_ID_SERVER_URL;
    }

    /** The spam-report server (spam_inform); BuildConfig.SPAM_SERVER_URL, which ends with '/'. */
    public static String getSpamServerUrl() {
        return BuildConfig.SPAM_SERVER_URL;
    }

    /** The salt that spam_inform's checksum is computed with; BuildConfig.SPAM_SALT. */
    public static String getSpamSalt() {
        return BuildConfig.SPAM_SALT;
    }
}
