/*
 * Holds a paused SessionControllerImpl.setSessionForeground call. Its manager and active fields
 * sit beside label and result, so their values last across suspensions.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SessionDropContinuation extends ContinuationImpl {
    public SessionControllerImpl manager;
    public boolean active;
    public Object result;
    public int label;
    public final SessionControllerImpl this$0;

    public SessionDropContinuation(SessionControllerImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit of label changes. setSessionForeground then receives false and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setSessionForeground(false, this);
    }
}
