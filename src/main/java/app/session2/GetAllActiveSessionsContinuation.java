/*
 * Holds the label, last result and owning SessionRepositoryImpl for a suspended
 * getAllActiveSession call, and calls it again when resumed.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class GetAllActiveSessionsContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SessionRepositoryImpl this$0;

    public GetAllActiveSessionsContinuation(SessionRepositoryImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The low 31 bits of label are kept, and bit 31 is added before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllActiveSession((Continuation2) this);
    }
}
