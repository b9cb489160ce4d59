/*
 * Dagger factory for CallerIdProvider. get builds a new instance from the AppPreferences the
 * provider supplies; create wraps a provider, and newInstance builds straight from an
 * AppPreferences the caller already has.
 */
package app.session;

import app.prefs.repo.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallerIdProvider_Factory implements Factory<CallerIdProvider> {
	private final Provider<AppPreferences> settingsRepositoryProvider;

	public CallerIdProvider_Factory(Provider<AppPreferences> settingsRepositoryProvider) {
		this.settingsRepositoryProvider = settingsRepositoryProvider;
	}

	@Override
	public CallerIdProvider get() {
		// The provider is queried on each get call, not when the factory is built.
		return newInstance(settingsRepositoryProvider.get());
	}

	public static CallerIdProvider_Factory create(Provider<AppPreferences> settingsRepositoryProvider) {
		return new CallerIdProvider_Factory(settingsRepositoryProvider);
	}

	public static CallerIdProvider newInstance(AppPreferences settingsRepository) {
		return new CallerIdProvider(settingsRepository);
	}
}
