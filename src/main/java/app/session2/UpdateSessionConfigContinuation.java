/*
 * Holds a paused SessionRepositoryImpl.updateSessionConfiguration call, with its label, last
 * result and owner, and calls it again on resume.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class UpdateSessionConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionRepositoryImpl owner;

    public UpdateSessionConfigContinuation(SessionRepositoryImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.owner = $reciever;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit of label changes before updateSessionConfiguration gets null and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateSessionConfiguration(null, (Continuation2) this);
    }
}
