/*
 * Dagger factory for AppPreferences: get asks the provider for a Tagged on every call and passes
 * it to newInstance, so each call builds a new AppPreferences. create wraps a provider, and
 * newInstance skips it.
 */
package app.prefs.repo;

import com.telvolin.who_calls.base.Tagged;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
   private final Provider<Tagged> sharedPreferencesProvider;

   @Override
   public AppPreferences get() {
      return newInstance(this.sharedPreferencesProvider.get());
   }

   public AppPreferencesFactory(Provider<Tagged> sharedPreferencesProvider) {
      this.sharedPreferencesProvider = sharedPreferencesProvider;
   }

   public static AppPreferencesFactory create(Provider<Tagged> provider) {
      return new AppPreferencesFactory(provider);
   }

   public static AppPreferences newInstance(Tagged sharedPreferences) {
      return new AppPreferences(sharedPreferences);
   }
}
