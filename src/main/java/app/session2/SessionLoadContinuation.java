/*
 * Holds a paused call to the static SessionControllerImpl.setForegroundLocked. The manager, lock
 * and active fields live on this object with label and result, so they outlive each suspension.
 */
package app.session2;

import sync.Lock;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class SessionLoadContinuation extends ContinuationImpl {

    public SessionControllerImpl manager;
    public Lock lock;
    public boolean active;
    public Object result;
    public int label;
    public final SessionControllerImpl this$0;

    public SessionLoadContinuation(SessionControllerImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Because the method is static, the owning controller is passed explicitly along with
        // false and this continuation.
        return SessionControllerImpl.setForegroundLocked(this.this$0, false, this);
    }
}
