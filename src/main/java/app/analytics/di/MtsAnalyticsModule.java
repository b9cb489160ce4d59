package app.analytics.di;

/** Dagger module instance; its bindings are written out in the factories that take it. */
public final class MtsAnalyticsModule {
}
