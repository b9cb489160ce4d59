package app.clientcert;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        a7.b_2.m(chain, "chain");
        Request request = chain.request();
        fb.a_2 tree = fb.b_2.a;
        Objects.toString(request.url());
        Object[] args = new Object[0];
        tree.getClass();
        fb.a_2.c(args);
        Objects.toString(request.headers());
        fb.a_2.c();
        Objects.toString(request.body());
        fb.a_2.c();
        Objects.toString(request.body());
        fb.a_2.c();
        // The request goes on unchanged and the response comes back as received; only the logging
        // calls run around it.
        Response response = chain.proceed(request);
        Objects.toString(response.body());
        fb.a_2.c();
        return response;
    }
}
