/*
 * Supplies the HTTP-backed remote data source, built from the library's build config. get()
 * resolves the config provider and passes it to the static provideRemoteDataSource, which
 * constructs a new HttpRemoteDataSource on each call.
 */
package app.analytics.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import network.upload.HttpRemoteDataSource;
import ru.telvolin.analytics.sdk.config.LibBuildConfig;
import ru.telvolin.analytics.sdk.datasources.remote.RemoteDataSource;

public final class RemoteDataSourceFactory implements Factory {
    private final NetworkModule module;
    private final Provider<LibBuildConfig> libBuildConfigProvider;

    public RemoteDataSourceFactory(
            NetworkModule module,
            Provider<LibBuildConfig> libBuildConfigProvider
    ) {
        this.module = module;
        this.libBuildConfigProvider = libBuildConfigProvider;
    }

    public static RemoteDataSourceFactory create(
            NetworkModule module,
            Provider<LibBuildConfig> libBuildConfigProvider
    ) {
        return new RemoteDataSourceFactory(module, libBuildConfigProvider);
    }

    public static RemoteDataSource provideRemoteDataSource(
            NetworkModule module,
            LibBuildConfig libBuildConfig
    ) {
        // The module is otherwise unused; dereferencing it only makes a null module fail first.
        module.getClass();
        // A null build config fails here, with its parameter named, before the data source is
        // constructed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(libBuildConfig, "libBuildConfig");
        return new HttpRemoteDataSource(libBuildConfig);
    }

    @Override
    public RemoteDataSource get() {
        return provideRemoteDataSource(
                module,
                libBuildConfigProvider.get()
        );
    }
}
