/*
 * Turns the callback-based install referrer client into a suspend call: getInstallation builds a
 * client for the stored context, starts a connection with an InstallReferrerListener holding the
 * client, this source and a cancellable continuation, and suspends until that continuation is
 * resumed. If building or starting the client throws, it resumes with null at once.
 */
package install;

import android.content.Context;



import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

import ru.telvolin.analytics.sdk.autodata.install.InstallDataSource;
import ru.telvolin.analytics.sdk.logger.Logger;

public final class InstallDataSourceImpl implements InstallDataSource {
    public final Context context;

    public InstallDataSourceImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static void logInstallReferrerResponse(String str) {
        Logger.Companion.v("InstallDataSource", "InstallReferrerResponse " + str);
    }

    /**
     * The instance argument is only null-checked through getClass(); the message is then logged
     * just as logInstallReferrerResponse logs it.
     */
    public static void logInstallReferrer(InstallDataSourceImpl installDataSourceImpl, String str) {
        installDataSourceImpl.getClass();
        logInstallReferrerResponse(str);
    }

    @Override // ru.telvolin.analytics.sdk.autodata.install.InstallDataSource
    public final Object getInstallation(Continuation continuation) {
        // Resume mode 1 is the cancellable mode; initCancellability then ties this wait to the
        // caller's Job so cancelling the coroutine cancels it.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        try {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(this.context).build();
            client.startConnection(new InstallReferrerListener(client, this, cancellableContinuation));
        } catch (Exception e) {
            // Without a client there is no referrer data; resume with null
            logInstallReferrerResponse("build client error");
            cancellableContinuation.resumeWith(null);
        }
        // getResult() returns the value directly if the continuation was already resumed, as by
        // the catch branch, and otherwise the COROUTINE_SUSPENDED marker, which makes the caller
        // suspend.
        Object result = cancellableContinuation.getResult();
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
