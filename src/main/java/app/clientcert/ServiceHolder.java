/*
 * Fetches the OkHttpClientHolder from the app component on first access and reuses it afterwards.
 */
package app.clientcert;

import com.telvolin.who_calls.App;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceHolder {

    public static final Lazy okHttpClientHolder = LazyKt.lazy(() -> App.component.scheduler.get());
}
