package app.session;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so every instance behaves the same.
 */
public final class Configurator {
    public static void configure() {
        Intrinsics.areEqual("prod", "prod");
    }
}
