/*
 * Dagger factory whose get() returns a new EmptyMarker through provideApplicationInfoHolder on
 * every call; the module is only checked for null.
 */
package di;

import com.telvolin.who_calls.base.EmptyMarker;

import dagger.internal.Factory;

public final class ApplicationInfoHolderFactory implements Factory<EmptyMarker> {
    private final AppModule module;

    public ApplicationInfoHolderFactory(AppModule module) {
        this.module = module;
    }

    public static ApplicationInfoHolderFactory create(AppModule module) {
        return new ApplicationInfoHolderFactory(module);
    }

    public static EmptyMarker provideApplicationInfoHolder(AppModule module) {
        module.getClass();
        // Nothing is cached, so two calls yield two distinct objects.
        return new EmptyMarker();
    }

    @Override // javax.inject.Provider
    public EmptyMarker get() {
        return provideApplicationInfoHolder(this.module);
    }
}
