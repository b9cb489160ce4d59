/*
 * Holds the suspended state of a SessionRepositoryImpl.clearAllSessions call, meaning its label,
 * last resumed value and owning repository, and restarts that method when it is resumed.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class ClearSessionsContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SessionRepositoryImpl this$0;

    public ClearSessionsContinuation(SessionRepositoryImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE turns label 1 into -2147483647 and leaves bits 0 to 30
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearAllSessions(this);
    }
}
