/*
 * Dagger factory for the Marker type: get() delegates to provideDateTimeHelper, which returns a
 * new DefaultMarker each time.
 */
package di;

import com.telvolin.who_calls.base.DefaultMarker;
import com.telvolin.who_calls.base.Marker;

import dagger.internal.Factory;

public final class DateTimeHelperFactory implements Factory<Marker> {
    private final AppModule module;

    public DateTimeHelperFactory(AppModule module) {
        this.module = module;
    }

    public static DateTimeHelperFactory create(AppModule module) {
        return new DateTimeHelperFactory(module);
    }

    public static Marker provideDateTimeHelper(AppModule module) {
        module.getClass();
        // DefaultMarker is the only Marker this factory can yield; callers receive it typed as
        // Marker.
        return new DefaultMarker();
    }

    @Override // javax.inject.Provider
    public Marker get() {
        return provideDateTimeHelper(this.module);
    }
}
