package ru.telvolin.analytics.sdk;

public final class R {

    private R() {
    }
}
