package install;

import android.content.Context;

import androidx.activity.f_2;

import app.coroutines.CoroutineLauncher;
import app.storage.SharedHolder;

import c8.e_2;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.telvolin.analytics.sdk.autodata.install.InstallDataSource;
import ru.telvolin.analytics.sdk.logger.Logger;

import u8.i_2;

public final class InstallDataSourceImpl implements InstallDataSource {
    public final Context context;

    public InstallDataSourceImpl(Context context) {
        a7.b_2.m(context, "context");
        this.context = context;
    }

    /**
     * Every referrer outcome is logged at verbose level under the "InstallDataSource" tag.
     */
    public static void logInstallReferrerResponse(String str) {
        Logger.Companion.v("InstallDataSource", f_2.x("InstallReferrerResponse ", str));
    }

    public static void logInstallReferrer(InstallDataSourceImpl installDataSourceImpl, String str) {
        installDataSourceImpl.getClass();
        logInstallReferrerResponse(str);
    }

    /**
     * Suspends until the connection listener or the error path below resumes the continuation.
     */
    @Override // ru.telvolin.analytics.sdk.autodata.install.InstallDataSource
    public final Object getInstallation(e_2 continuation) {
        i_2 cancellableContinuation = new i_2(1, CoroutineLauncher.interceptContinuation(continuation));
        cancellableContinuation.s();
        // Both building the client and starting the connection can throw. Both are caught, so
        // neither failure leaves the coroutine suspended forever.
        try {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(this.context).build();
            // On a successful start, resuming the continuation is up to the listener, which holds
            // the client, this source and the continuation.
            client.startConnection(new SharedHolder(client, this, cancellableContinuation));
        } catch (Exception e) {
            // Without a client there is no referrer data; resume with null
            logInstallReferrerResponse("build client error");
            cancellableContinuation.resumeWith(null);
        }
        Object result = cancellableContinuation.r();
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
