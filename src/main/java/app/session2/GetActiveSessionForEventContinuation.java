/*
 * Holds the suspended state of SessionControllerImpl.getActiveSessionForEvent. The active, event,
 * manager and session fields are kept on this object, so they outlive each suspension alongside
 * label and result.
 */
package app.session2;

import model.Session;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class GetActiveSessionForEventContinuation extends ContinuationImpl {

    public boolean active;
    public Object event;
    public Object manager;
    public Session session;
    public Object result;
    public int label;
    public final SessionControllerImpl this$0;

    public GetActiveSessionForEventContinuation(SessionControllerImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit of label is set. The method is then re-entered with false and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getActiveSessionForEvent(false, (Continuation2) this);
    }
}
