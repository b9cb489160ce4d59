package app.session;

import app.design.kotlinintrinsics.Intrinsics;

/**
 * Has no fields, so every instance behaves the same.
 */
public final class Configurator {
    public static void configure() {
        Intrinsics.areEqual("prod", "prod");
    }
}
