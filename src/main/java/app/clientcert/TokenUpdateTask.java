package app.clientcert;

import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * One class for several callbacks: kind picks the behaviour, and owner, payload and extra mean
 * different things for each kind.
 */
public final class TokenUpdateTask extends l8.g_2 implements k8.l_2 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public TokenUpdateTask(int kind, Object owner, Object payload, Object extra) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    public final void handleThrowable(Throwable cause) {
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                if (owner != w8.f_2.l) {
                    k8.l_2 handler = ((w8.d_2) payload).b;
                    androidx.activity.f_2.u(extra);
                    throw null;
                }
                return;
            // Any kind but 1: owner is used as the undelivered-element handler and extra as the
            // context; a returned exception goes on with that context and is not rethrown.
            default:
                k8.l_2 onUndeliveredElement = (k8.l_2) owner;
                c8.i_2 context = (c8.i_2) extra;
                UndeliveredElementException exception = j6.d_2.e(onUndeliveredElement, payload, null);
                if (exception != null) {
                    e2.f_2.D(context, exception);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        z7.h_2 unit = z7.h_2.a;
        switch (this.kind) {
            // Kind 0: owner is the AppCheckClient, payload the identifier and extra the new token;
            // obj is the success result of the token task.
            case 0:
                String token = ((com.google.firebase.appcheck.internal.b_2) (p4.b_2) obj).a;
                a7.b_2.l(token, "getToken(...)");
                AppCheckClient appCheckClient = (AppCheckClient) this.owner;
                // Platform "android" and version "1.0.0" are fixed for every update; the outcome
                // goes to the client's shared callback.
                appCheckClient.api.updateFirebaseToken(token, "android", "1.0.0", (String) this.payload, new FirebaseBody((String) this.extra)).c(appCheckClient.callback);
                return unit;
            case 1:
                handleThrowable((Throwable) obj);
                return unit;
            // Kind 1 and every other kind pass the argument to handleThrowable as a Throwable.
            default:
                handleThrowable((Throwable) obj);
                return unit;
        }
    }
}
