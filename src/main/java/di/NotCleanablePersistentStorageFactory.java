/*
 * Dagger factory for Tagged storage: get() resolves a Context and a Gson from its two providers
 * and passes them to provideNotCleanablePersistentStorage$app_release, which null-checks both and
 * constructs a NotCleanablePersistentStorage returned as Tagged.
 */
package di;

import android.content.Context;

import com.google.gson.Gson;
import com.telvolin.who_calls.base.Tagged;

import javax.inject.Provider;

import com.telvolin.who_calls.base.NotCleanablePersistentStorage;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

public final class NotCleanablePersistentStorageFactory implements Factory<Tagged> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final AppModule module;

    public NotCleanablePersistentStorageFactory(AppModule module, Provider<Context> provider, Provider<Gson> provider2) {
        this.module = module;
        this.contextProvider = provider;
        this.gsonProvider = provider2;
    }

    public static NotCleanablePersistentStorageFactory create(AppModule module, Provider<Context> provider, Provider<Gson> provider2) {
        return new NotCleanablePersistentStorageFactory(module, provider, provider2);
    }

    /**
     * Static, so a caller that already has a Context and a Gson can build the storage without a
     * factory instance; each call constructs a new object.
     */
    public static Tagged provideNotCleanablePersistentStorage$app_release(AppModule module, Context context, Gson gson) {
        module.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new NotCleanablePersistentStorage(context, gson);
    }

    @Override // javax.inject.Provider
    public Tagged get() {
        // Both providers are queried on every get(), so the context and gson are whatever those
        // providers return at that moment.
        return provideNotCleanablePersistentStorage$app_release(this.module, this.contextProvider.get(), this.gsonProvider.get());
    }
}
