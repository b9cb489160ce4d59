/*
 * One-argument Kotlin function object whose behaviour depends on kind. Kind 0 expects an
 * AppCheckTokenResult and posts the token update through the owner AppCheckClient, using payload
 * as the identifier and extra as the new Firebase token, as sendFirebaseToken does. Every other
 * kind expects a Throwable and passes it to handleThrowable, which reads owner, payload and extra
 * as coroutine channel data.
 */
package app.clientcert;

import com.google.firebase.appcheck.AppCheckTokenResult;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class TokenUpdateTask extends Lambda implements Function1 {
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
                // When owner is the closed-channel marker, the throwable is ignored.
                if (owner != BufferedChannelKt.getCHANNEL_CLOSED()) {
                    Function1 handler = ((BufferedChannel) payload).onUndeliveredElement;
                    androidx.activity.f_2.u(extra);
                    throw null;
                }
                return;
            default:
                // Here owner is the undelivered-element callback and payload is the element. The
                // callback runs on the element, and any exception it raises comes back wrapped
                // instead of thrown, then goes to the context's coroutine exception handler.
                Function1 onUndeliveredElement = (Function1) owner;
                CoroutineContext context = (CoroutineContext) extra;
                UndeliveredElementException exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, payload, null);
                if (exception != null) {
                    CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String token = ((AppCheckTokenResult) obj).getToken();
                // A null token fails here with an exception before any request is built.
                Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                AppCheckClient appCheckClient = (AppCheckClient) this.owner;
                appCheckClient.api.updateFirebaseToken(token, "android", "1.0.0", (String) this.payload, new FirebaseBody((String) this.extra)).enqueue(appCheckClient.callback);
                return unit;
            case 1:
                handleThrowable((Throwable) obj);
                return unit;
            default:
                handleThrowable((Throwable) obj);
                return unit;
        }
    }
}
