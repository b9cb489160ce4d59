/*
 * Holds a suspended SessionControllerImpl.updateSessionInternal call. A session field sits beside
 * label and result, so its value lasts across suspensions.
 */
package app.session2;

import model.Session;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SessionUpdateContinuation extends ContinuationImpl {
   public Session session;
   public Object result;
   public int label;
   public final SessionControllerImpl this$0;

    public SessionUpdateContinuation(SessionControllerImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 of label is set and bits 0 to 30 are kept. The method is re-entered with null and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateSessionInternal(null, this);
    }
}
