/*
 * Holds a suspended SessionStateCollector.handleForeground call. The manager and active fields
 * live on this object next to label and result, so they outlive each suspension.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SessionBindContinuation extends ContinuationImpl {

    public SessionStateCollector manager;
    public boolean active;
    public Object result;
    public int label;
   public final SessionStateCollector this$0;

    public SessionBindContinuation(SessionStateCollector $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Turns on only the top bit of label, then re-enters handleForeground with false and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleForeground(false, (Continuation2) this);
    }
}
