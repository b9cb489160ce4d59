/*
 * Holds the suspended state of SessionControllerImpl.getOrCreateSession, namely label, last result
 * and a manager slot that lasts across suspensions, and calls the method again when resumed.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SessionCheckContinuation extends ContinuationImpl {

    public SessionControllerImpl manager;
    public Object result;
    public int label;
    public final SessionControllerImpl this$0;

    public SessionCheckContinuation(SessionControllerImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The existing label bits are kept, and Integer.MIN_VALUE adds bit 31.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getOrCreateSession((Continuation2) this);
    }
}
