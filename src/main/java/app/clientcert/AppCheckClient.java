/*
 * Builds a Retrofit client for the caller-ID server on top of the shared OkHttp client, then sends
 * App Check-protected updates to it. Each method obtains or receives an App Check token and posts
 * to EventsApi with fixed platform and version values. Every call is enqueued with the same
 * EventsCallback instance.
 */
package app.clientcert;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.gson.Gson;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import app.session.Configurator;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppCheckClient {
    public final EventsApi api;
    public final EventsCallback callback;

    public AppCheckClient() {
        // The OkHttp client comes from a process-wide lazy holder, so every AppCheckClient shares
        // one TLS setup, interceptor chain and timeout configuration.
        OkHttpClient client = ((OkHttpClientHolder) ServiceHolder.okHttpClientHolder.getValue()).getOkHttpClient();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Configurator.configure();
        retrofitBuilder.baseUrl(Configurator.getCallerIdServerUrl());
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client(client);
        Object created = retrofitBuilder.build().create(EventsApi.class);
        Intrinsics.checkNotNullExpressionValue(created, "create(...)");
        this.api = (EventsApi) created;
        this.callback = new EventsCallback();
    }

    public final void sendFirebaseToken(String identifier, String newToken) {
        // Only newToken is checked for null; identifier is passed through as given and may be
        // null.
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        FirebaseAppCheck appCheck = FirebaseAppCheck.getInstance();
        // false asks App Check for its cached token while one is still valid instead of forcing a
        // refresh. The update is posted only from the success listener, so nothing is sent if no
        // token is obtained.
        Task task = appCheck.getAppCheckToken(false);
        // On success the update is posted with platform "android" and version "1.0.0"; the outcome
        // goes to the client's shared callback.
        task.addOnSuccessListener(result -> this.api.updateFirebaseToken(((AppCheckTokenResult) result).getToken(), "android", "1.0.0", identifier, new FirebaseBody(newToken)).enqueue(this.callback));
    }

    /**
     * Tells the server that the caller-ID database was updated (POST callerDbUpdated, body
     * {"status":"ok"}), with the App Check token the diff worker got.
     */
    public final void validateAppCheckToken(AppCheckTokenResult result, String identifier) {
        this.api.updateCallerDb(result.getToken(), "android", "1.0.0", identifier, new CallerIdBody()).enqueue(this.callback);
    }
}
