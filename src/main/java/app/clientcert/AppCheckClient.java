package app.clientcert;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.gson.Gson;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import app.session.Configurator;
import app.tasks.SuccessListenerAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppCheckClient {
    public final EventsApi api;
    public final v9.d_2 callback;

    public AppCheckClient() {
        // Reuses the process-wide OkHttpClient, so these calls get the same TLS setup, headers and
        // timeouts.
        OkHttpClient client = ((OkHttpClientHolder) ServiceHolder.okHttpClientHolder.getValue()).getOkHttpClient();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Configurator.configure();
        retrofitBuilder.a();
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client(client);
        Object created = retrofitBuilder.build().create(EventsApi.class);
        Intrinsics.checkNotNullExpressionValue(created, "create(...)");
        this.api = (EventsApi) created;
        this.callback = new v9.d_2();
    }

    /**
     * Requests an App Check token first; the update is sent only on success, with identifier and
     * newToken carried by TokenUpdateTask kind 0.
     */
    public final void sendFirebaseToken(String identifier, String newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        FirebaseAppCheck appCheck = FirebaseAppCheck.getInstance();
        Task task = appCheck.getAppCheckToken(false);
        TokenUpdateTask onSuccess = new TokenUpdateTask(0, this, identifier, newToken);
        task.addOnSuccessListener(new SuccessListenerAdapter(2, onSuccess)).addOnFailureListener(new com.google.firebase.concurrent.h_2(25));
    }
}
