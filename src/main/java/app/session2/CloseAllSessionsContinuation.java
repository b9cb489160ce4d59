/*
 * Carries a paused SessionControllerImpl.closeAllActiveSessions call and resumes it. Besides label
 * and result it has iterator and manager slots, which live on this object and so outlive each
 * suspension.
 */
package app.session2;

import java.util.Iterator;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class CloseAllSessionsContinuation extends ContinuationImpl {
    public Iterator iterator;
    public SessionControllerImpl manager;
    public Object result;
    public int label;
    public final SessionControllerImpl this$0;

    public CloseAllSessionsContinuation(SessionControllerImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The high bit is set on top of the existing label value. The same object is then passed
        // back, so the stored fields come with it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.closeAllActiveSessions((Continuation2) this);
    }
}
