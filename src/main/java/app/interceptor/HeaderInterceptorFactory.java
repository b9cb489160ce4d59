package app.interceptor;

import android.content.Context;

import com.telvolin.who_calls.base.Marker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
    private final Provider<Marker> dateTimeHelperProvider;
    private final Provider<Context> contextProvider;

    public HeaderInterceptorFactory(Provider<Marker> dateTimeHelperProvider, Provider<Context> contextProvider) {
        this.dateTimeHelperProvider = dateTimeHelperProvider;
        this.contextProvider = contextProvider;
    }

    public static HeaderInterceptorFactory create(Provider<Marker> dateTimeHelperProvider, Provider<Context> contextProvider) {
        return new HeaderInterceptorFactory(dateTimeHelperProvider, contextProvider);
    }

    public static HeaderInterceptor newInstance(Marker dateTimeHelper, Context context) {
        return new HeaderInterceptor(dateTimeHelper, context);
    }

    @Override
    public HeaderInterceptor get() {
        return newInstance(this.dateTimeHelperProvider.get(), this.contextProvider.get());
    }
}
