/*
 * Dagger factory that builds an InstallDataSourceImpl from a Context: get() resolves the context
 * from its provider and calls newInstance, which constructs a new data source each time.
 */
package install;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallDataSourceFactory implements Factory<InstallDataSourceImpl> {
    private final Provider<Context> contextProvider;

    public InstallDataSourceFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static InstallDataSourceFactory create(Provider<Context> provider) {
        return new InstallDataSourceFactory(provider);
    }

    /**
     * Static, so a caller with a Context in hand can construct the source directly.
     */
    public static InstallDataSourceImpl newInstance(Context context) {
        return new InstallDataSourceImpl(context);
    }

    @Override // javax.inject.Provider
    public InstallDataSourceImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
