/*
 * Feeds callback-style results into a suspended coroutine. One class serves four uses, chosen by
 * the id given at construction. Each invoke resumes the stored continuation with the delivered
 * value, or with Unit in the failure case.
 */
package app.device;

import com.google.android.gms.appset.AppSetIdInfo;

import identifier.IdentifierInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

// Resumes a waiting continuation with the delivered value; the last case resumes with Unit after a failure
public final class AppSetIdCallback extends Lambda implements Function1 {
    public final CancellableContinuation $continuation;
    /**
     * Chooses the branch in invoke: 0 expects a String, 1 an IdentifierInfo, 2 an AppSetIdInfo,
     * and any other value a Throwable.
     */
    public final int $r8$classId;

    public AppSetIdCallback(CancellableContinuationImpl continuation, int classId) {
        super(1);
        this.$r8$classId = classId;
        this.$continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int classId = this.$r8$classId;
        Continuation continuation = this.$continuation;
        // Cases 0 and 1 throw if the value is null and only resume after that check passes.
        switch (classId) {
            case 0:
                String str = (String) value;
                Intrinsics.checkNotNullParameter(str, "it");
                continuation.resumeWith(str);
                break;
            case 1:
                IdentifierInfo identifierInfo = (IdentifierInfo) value;
                Intrinsics.checkNotNullParameter(identifierInfo, "it");
                continuation.resumeWith(identifierInfo);
                break;
            case 2:
                // Resumes with the id read from the AppSetIdInfo rather than with the object
                // itself.
                continuation.resumeWith(((AppSetIdInfo) value).getId());
                break;
            default:
                Throwable throwable = (Throwable) value;
                continuation.resumeWith(unit);
                break;
        }
        // Every case returns Unit, so a caller can't tell from the return value which branch ran.
        return unit;
    }
}
