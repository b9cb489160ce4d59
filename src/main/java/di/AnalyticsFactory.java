/*
 * Dagger factory for AnalyticsTracker: get() takes a CallerIdProvider and a SessionIdProvider from
 * its two injected providers and hands them, with the module, to provideAnalytics, which
 * null-checks both and builds an AnalyticsTracker2.
 */
package di;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;

import app.session.CallerIdProvider;
import app.session.SessionIdProvider;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
    private final Provider<SessionIdProvider> clientIdProvider;
    private final AppModule module;
    private final Provider<CallerIdProvider> uuidProvider;

    /**
     * The first provider is stored as uuidProvider and the second as clientIdProvider; get()
     * relies on this pairing to pass the caller id provider before the session id provider.
     */
    public AnalyticsFactory(AppModule module, Provider<CallerIdProvider> provider, Provider<SessionIdProvider> provider2) {
        this.module = module;
        this.uuidProvider = provider;
        this.clientIdProvider = provider2;
    }

    public static AnalyticsFactory create(AppModule module, Provider<CallerIdProvider> provider, Provider<SessionIdProvider> provider2) {
        return new AnalyticsFactory(module, provider, provider2);
    }

    public static AnalyticsTracker provideAnalytics(AppModule module, CallerIdProvider callerIdProvider, SessionIdProvider sessionIdProvider) {
        module.getClass();
        // A null argument throws here, and the message names uuidProvider or clientIdProvider, the
        // names given to these checks rather than the Java parameter names.
        Intrinsics.checkNotNullParameter(callerIdProvider, "uuidProvider");
        Intrinsics.checkNotNullParameter(sessionIdProvider, "clientIdProvider");
        return new AnalyticsTracker2(callerIdProvider, sessionIdProvider);
    }

    @Override // javax.inject.Provider
    public AnalyticsTracker get() {
        return provideAnalytics(this.module, this.uuidProvider.get(), this.clientIdProvider.get());
    }
}
