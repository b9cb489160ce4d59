package app.clientcert;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

import okhttp3.OkHttpClient;

import app.session.Configurator;
import app.tasks.SuccessListenerAdapter;
import v9.z0_2;

public final class AppCheckClient {
    public final EventsApi api;
    public final v9.d_2 callback;

    public AppCheckClient() {
        // Reuses the process-wide OkHttpClient, so these calls get the same TLS setup, headers and
        // timeouts.
        OkHttpClient client = ((OkHttpClientHolder) ServiceHolder.okHttpClientHolder.getValue()).getOkHttpClient();
        z0_2 retrofitBuilder = new z0_2();
        Configurator.configure();
        retrofitBuilder.a();
        com.google.gson.f_2 gson = new com.google.gson.f_2();
        w9.a_2 converterFactory = new w9.a_2(gson);
        retrofitBuilder.d.add(converterFactory);
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.b = client;
        Object created = retrofitBuilder.b().b(EventsApi.class);
        a7.b_2.l(created, "create(...)");
        this.api = (EventsApi) created;
        this.callback = new v9.d_2();
    }

    /**
     * Requests an App Check token first; the update is sent only on success, with identifier and
     * newToken carried by TokenUpdateTask kind 0.
     */
    public final void sendFirebaseToken(String identifier, String newToken) {
        a7.b_2.m(newToken, "newToken");
        com.google.firebase.appcheck.internal.d_2 appCheck = j6.c_2.u();
        com.google.firebase.appcheck.internal.c_2 continuation = new com.google.firebase.appcheck.internal.c_2(appCheck);
        Task task = appCheck.j.continueWithTask(appCheck.h, continuation);
        TokenUpdateTask onSuccess = new TokenUpdateTask(0, this, identifier, newToken);
        task.addOnSuccessListener(new SuccessListenerAdapter(2, onSuccess)).addOnFailureListener(new com.google.firebase.concurrent.h_2(25));
    }
}
