/*
 * Adds a fixed app version header and an OS header (SDK level 34 gives "android 34") to every
 * outgoing request, replacing any existing values of those names, before passing it down the
 * OkHttp chain.
 */
package app.clientcert;

import android.os.Build;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AppHeadersInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("x-app-version", "0.0.0 (0000)");
        builder.header("x-app-os", "android " + Build.VERSION.SDK_INT);
        return chain.proceed(builder.build());
    }
}
