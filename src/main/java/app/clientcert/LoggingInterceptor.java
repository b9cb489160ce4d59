package app.clientcert;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Logs the request URL, headers and body object at debug level through Timber before sending.
 * After the call returns, it logs the response body object and passes the response back unchanged.
 */
public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Timber.Forest tree = Timber.Forest;
        Object[] args = new Object[0];
        tree.getClass();
        // Objects.toString turns a missing body, as on a GET, into the text "null" instead of
        // throwing.
        Timber.d(Objects.toString(request.url()), args);
        Timber.d(Objects.toString(request.headers()));
        Timber.d(Objects.toString(request.body()));
        Timber.d(Objects.toString(request.body()));
        Response response = chain.proceed(request);
        Timber.d(Objects.toString(response.body()));
        return response;
    }
}
