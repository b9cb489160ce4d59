/*
 * Holds a suspended SessionRepositoryImpl.updateSession call: label, last result and repository.
 * invokeSuspend hands control back to that method.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class UpdateSessionContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SessionRepositoryImpl this$0;

   public UpdateSessionContinuation(SessionRepositoryImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // For example, label 2 becomes -2147483646, since only bit 31 is added to it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateSession(null, this);
    }
}
