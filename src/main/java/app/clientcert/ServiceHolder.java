package app.clientcert;

import androidx.lifecycle.a1_2;

public abstract class ServiceHolder {

    /**
     * AppCheckClient reads this through getValue() and casts it to OkHttpClientHolder.
     */
    public static final z7.g_2 okHttpClientHolder = new z7.g_2(a1_2.r);
}
