/*
 * Packs several one-argument callbacks into one Function1: eventType picks the behaviour, and
 * service and authHeader carry that case's two captured objects. Types 0, 3 and 5, and any
 * unlisted value, treat the argument as a completion throwable. Types 1 and 2 treat it as a
 * database. Type 4 treats it as a Firebase App Check token result and sends a request. Each case
 * casts the captured objects to the types it expects, so a mismatched eventType fails with
 * ClassCastException.
 */
package room.coroutines;

import android.os.CancellationSignal;

import app.clientcert.AppCheckClient;
import app.clientcert.CallerIdBody;

import kotlinx.coroutines.sync.Mutex;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteDatabase;

import r.i_2;
import r.k_2;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;

import v8.c_2;

import kotlin.Unit;

public
final
class CoroutineCallback extends Lambda implements Function1 {
    public final
    int eventType;
    public final
    Object service;
    public final
    Object authHeader;

    public
    CoroutineCallback(final int eventType, final Object service, final Object authHeader) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.eventType = eventType;
        this.service = service;
        this.authHeader = authHeader;
    }

    public final
    void onCompletion(final Throwable throwable) {
        switch (eventType) {
            case 0:
                // Case 0 completes the object in service from the outcome of the job in
                // authHeader: cancellation, another failure, or a normal result.
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        i_2 requestInfo = (i_2) service;
                        // d is set before the completion attempt, whether or not that attempt
                        // succeeds.
                        requestInfo.d = true;
                        k_2 requestData = requestInfo.b;
                        boolean declaredNames = (requestData != null && requestData.b.cancel(true));
                        // a, b and c are cleared only when the completion call returns true.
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

                    // With no throwable, the job must already be finished; its state is read
                    // directly instead of through a suspending await.
                    result = ((JobSupport) authHeader).getState$kotlinx_coroutines_core();
                    boolean declaredMethods = result instanceof Incomplete;
                    // An unfinished state means this ran too early, so it throws instead of
                    // reporting a result.
                    if (declaredMethods) {
                        throw new IllegalStateException("This job has not completed yet".toString());
                    }
                    if (result instanceof CompletedExceptionally) {
                        // Rethrows the job's failure cause unchanged, even when it is a checked
                        // exception.
                        throw sneakyThrow(((CompletedExceptionally) result).cause);
                    }
                    // unboxState removes the internal box kotlinx uses for some completed values,
                    // leaving the job's real result.
                    result = JobSupportKt.unboxState(result);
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
                // Case 3 ignores the throwable and always cancels both the platform signal and the
                // job in authHeader.
                final CancellationSignal cancellationSignal = (CancellationSignal) this.service;
                Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
                cancellationSignal.cancel();
                ((Job) this.authHeader).cancel(null);
                return;
            case 5:
                final c_2 handler = (c_2) service;
                final Runnable runnable = (Runnable) authHeader;
                // Case 5 ignores the throwable and removes pending posts of this runnable through
                // c.removeCallbacks.
                handler.c.removeCallbacks(runnable);
                return;
            // Any other type unlocks the mutex with authHeader as owner; kotlinx throws
            // IllegalStateException if that owner does not hold the lock.
            default:
                ((Mutex) service).unlock(authHeader);
                return;
        }
    }

    public final
    Object runOnDatabase(final SupportSQLiteDatabase db) {
        switch (eventType) {
        case 1:
            // Case 1 runs service as one SQL statement, with authHeader as its bind arguments, and
            // returns null.
            Intrinsics.checkNotNullParameter(db, "db");
            db.execSQL((String) this.service, (Object[]) this.authHeader);
            return null;
        default:
            Intrinsics.checkNotNullParameter(db, "db");
            final androidx.room.b_2 roomQuery = (androidx.room.b_2) this.service;
            roomQuery.getClass();
            db.w(null);
            roomQuery.getClass();
            throw null;
        }
    }

    @Override
    public final
    Object invoke(final Object coroutineCallback) {
        // Cases 0, 3, 5 and the default share onCompletion, which switches on eventType again to
        // pick its branch; each of them returns Unit.
        switch (eventType) {
            case 0:
                onCompletion((Throwable) coroutineCallback);
                return Unit.INSTANCE;
            case 1:
                return runOnDatabase((SupportSQLiteDatabase) coroutineCallback);
            case 2:
                return runOnDatabase((SupportSQLiteDatabase) coroutineCallback);
            case 3:
                onCompletion((Throwable) coroutineCallback);
                return Unit.INSTANCE;
            case 4:
                // Case 4 reads the token string from field a and fails at once if it is null.
                final String token = ((com.google.firebase.appcheck.internal.b_2) (p4.b_2) coroutineCallback).a;
                Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                final AppCheckClient appCheckClient = (AppCheckClient) this.service;
                String accessToken = (String) authHeader;
                // Sends the token, the platform name, a fixed version string and the access token
                // from authHeader with a new CallerIdBody, then passes the call to c with the
                // client's callback.
                appCheckClient.api.sendRequest(token, "android", "1.0.0", accessToken, new CallerIdBody()).c(appCheckClient.callback);
                return Unit.INSTANCE;
            case 5:
                onCompletion((Throwable) coroutineCallback);
                return Unit.INSTANCE;
            default:
                onCompletion((Throwable) coroutineCallback);
                return Unit.INSTANCE;
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
