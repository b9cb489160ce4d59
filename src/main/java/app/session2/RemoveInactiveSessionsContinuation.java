/*
 * Holds the label, last result and owning SessionRepositoryImpl of a paused
 * removeAllNotActiveSession call, and re-enters it on resume.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class RemoveInactiveSessionsContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SessionRepositoryImpl this$0;

    public RemoveInactiveSessionsContinuation(SessionRepositoryImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bits 0 to 30 of label stay as they are, and only the sign bit is turned on.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeAllNotActiveSession((Continuation2) this);
    }
}
