package app.clientcert;

import androidx.lifecycle.a1_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceHolder {

    /**
     * AppCheckClient reads this through getValue() and casts it to OkHttpClientHolder.
     */
    public static final Lazy okHttpClientHolder = LazyKt.lazy(a1_2.r);
}
