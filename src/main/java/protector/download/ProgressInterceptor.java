/*
 * OkHttp interceptor that replaces each response body with a ProgressResponseBody, so bytes read
 * from it are counted against the shared ProgressState.
 */
package protector.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor implements Interceptor {

    public final ProgressState listener;

    public ProgressInterceptor(ProgressState progressState) {
        this.listener = progressState;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        Response result;
        // A response with a null body is returned as is, since there is nothing to count.
        if (body != null) {
            Response newResponse = response.newBuilder().body(new ProgressResponseBody(body, this.listener)).build();
            result = newResponse != null ? newResponse : response;
        } else {
            result = response;
        }

        return result;
    }
}
