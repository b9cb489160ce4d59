package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

/**
 * Holds a paused SessionRepositoryImpl.getActiveNewestSession call, with its label, last result
 * and owning repository. It restarts that call on resume.
 */
public final class GetActiveNewestSessionContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SessionRepositoryImpl this$0;

    public GetActiveNewestSessionContinuation(SessionRepositoryImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Adds bit 31 to label and keeps its lower bits, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getActiveNewestSession((Continuation2) this);
    }
}
