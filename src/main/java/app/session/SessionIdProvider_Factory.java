/*
 * Dagger factory for SessionIdProvider. get builds a new instance from the AppPreferences the
 * provider supplies; create wraps a provider, and newInstance builds from an AppPreferences
 * already at hand.
 */
package app.session;

import app.prefs.repo.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionIdProvider_Factory implements Factory<SessionIdProvider> {
	private final Provider<AppPreferences> settingsRepositoryProvider;

	public SessionIdProvider_Factory(Provider<AppPreferences> settingsRepositoryProvider) {
		this.settingsRepositoryProvider = settingsRepositoryProvider;
	}

	@Override
	public SessionIdProvider get() {
		// Each get returns a separate SessionIdProvider with its own in-memory session state.
		return newInstance(settingsRepositoryProvider.get());
	}

	public static SessionIdProvider_Factory create(Provider<AppPreferences> settingsRepositoryProvider) {
		return new SessionIdProvider_Factory(settingsRepositoryProvider);
	}

	public static SessionIdProvider newInstance(AppPreferences settingsRepository) {
		return new SessionIdProvider(settingsRepository);
	}
}
