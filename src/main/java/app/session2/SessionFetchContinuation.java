/*
 * Holds a suspended SessionControllerImpl.getValidActiveSession call, with label, last result and
 * a manager slot, and restarts that method on resume.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SessionFetchContinuation extends ContinuationImpl {
    public SessionControllerImpl manager;
    public Object result;
    public int label;
    public final SessionControllerImpl this$0;

    public SessionFetchContinuation(SessionControllerImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // For example, label 1 becomes -2147483647, because only bit 31 is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getValidActiveSession((Continuation2) this);
    }
}
