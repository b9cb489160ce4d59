package room.coroutines;

import android.os.CancellationSignal;

import app.clientcert.AppCheckClient;
import app.clientcert.CallerIdBody;

import b9.d_2;

import java.util.concurrent.CancellationException;

import k8.l_2;

import app.design.ref.g_2;

import r.i_2;
import r.k_2;

import u8.a0_2;
import u8.p_2;
import u8.q0_2;
import u8.u0_2;
import u8.z_2;

import v8.c_2;

import z7.h_2;

/**
 * eventType selects the behaviour; service and authHeader change type with it, so each branch
 * casts them.
 */
public
final
class CoroutineCallback extends g_2 implements l_2 {
    public final
    int eventType;
    public final
    Object service;
    public final
    Object authHeader;

    public
    CoroutineCallback(final int eventType, final Object service, final Object authHeader) {
        super(1);
        this.eventType = eventType;
        this.service = service;
        this.authHeader = authHeader;
    }

    /**
     * Completion handler reached from invoke for types 0, 3, 5 and any unmatched type.
     */
    public final
    void onCompletion(final Throwable throwable) {
        switch (eventType) {
            case 0:
                // Type 0 settles requestInfo: cancellation cancels it, any other throwable fails
                // it, and null reads the job's result. d is set first on every path; a, b and c
                // are cleared only when the settling call returns true.
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        i_2 requestInfo = (i_2) service;
                        requestInfo.d = true;
                        k_2 requestData = requestInfo.b;
                        boolean declaredNames = (requestData != null && requestData.b.cancel(true));
                        if (declaredNames) {
                            requestInfo.a = null;
                            requestInfo.b = null;
                            requestInfo.c = null;
                        }
                    } else {
                        i_2 requestInfo = (i_2) service;
                        requestInfo.d = true;
                        k_2 requestData = requestInfo.b;
                        boolean declaredNames = (requestData != null && requestData.b.j(throwable));
                        if (declaredNames) {
                            requestInfo.a = null;
                            requestInfo.b = null;
                            requestInfo.c = null;
                        }
                    }
                } else {
                    Object result;

                    // A q0_2 result raises the not-completed error; for a p_2 result its field a
                    // is rethrown unchanged.
                    result = ((a0_2) (z_2) authHeader).E();
                    boolean declaredMethods = result instanceof q0_2;
                    if (declaredMethods) {
                        throw new IllegalStateException("This job has not completed yet".toString());
                    }
                    if (result instanceof p_2) {
                        // sneakyThrow itself throws; the outer throw only satisfies the compiler's
                        // flow check.
                        throw sneakyThrow(((p_2) result).a);
                    }
                    result = k4.b_2.G(result);
                    i_2 requestInfo = (i_2) service;
                    requestInfo.d = true;
                    k_2 requestData = requestInfo.b;
                    boolean declaredNames = (requestData != null && requestData.b.i(result));
                    if (declaredNames) {
                        requestInfo.a = null;
                        requestInfo.b = null;
                        requestInfo.c = null;
                    }
                }
                return;
            case 3:
                // Type 3 cancels the signal first, then calls c(null) on authHeader.
                final CancellationSignal cancellationSignal = (CancellationSignal) this.service;
                a7.b_2.m(cancellationSignal, "cancellationSignal");
                cancellationSignal.cancel();
                ((u0_2) this.authHeader).c(null);
                return;
            case 5:
                // Type 5 removes the pending runnable from the handler's c.
                final c_2 handler = (c_2) service;
                final Runnable runnable = (Runnable) authHeader;
                handler.c.removeCallbacks(runnable);
                return;
            default:
                ((d_2) service).e(authHeader);
                return;
        }
    }

    public final
    Object runOnDatabase(final l1.b_2 db) {
        switch (eventType) {
        case 1:
            a7.b_2.m(db, "db");
            app.regex.X((String) this.service, (Object[]) this.authHeader);
            return null;
        default:
            a7.b_2.m(db, "db");
            final androidx.room.b_2 roomQuery = (androidx.room.b_2) this.service;
            roomQuery.getClass();
            db.w(null);
            roomQuery.getClass();
            throw null;
        }
    }

    /**
     * Types 1 and 2 take a database connection, type 4 a token result, and all others a Throwable
     * that may be null.
     */
    @Override
    public final
    Object invoke(final Object coroutineCallback) {
        switch (eventType) {
            case 0:
                onCompletion((Throwable) coroutineCallback);
                return h_2.a;
            case 1:
                return runOnDatabase((l1.b_2) coroutineCallback);
            case 2:
                return runOnDatabase((l1.b_2) coroutineCallback);
            case 3:
                onCompletion((Throwable) coroutineCallback);
                return h_2.a;
            case 4:
                // Sends the token with fixed platform "android" and version "1.0.0";
                // appCheckClient.callback is handed to the returned call's c.
                final String token = ((com.google.firebase.appcheck.internal.b_2) (p4.b_2) coroutineCallback).a;
                a7.b_2.l(token, "getToken(...)");
                final AppCheckClient appCheckClient = (AppCheckClient) this.service;
                String accessToken = (String) authHeader;
                appCheckClient.api.sendRequest(token, "android", "1.0.0", accessToken, new CallerIdBody()).c(appCheckClient.callback);
                return h_2.a;
            case 5:
                onCompletion((Throwable) coroutineCallback);
                return h_2.a;
            default:
                onCompletion((Throwable) coroutineCallback);
                return h_2.a;
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
