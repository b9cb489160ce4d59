/*
 * Holds the suspended state of one SessionRepositoryImpl.addSession call: its label, the value it
 * was last resumed with, and the repository it belongs to.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class AddSessionContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SessionRepositoryImpl this$0;

    public AddSessionContinuation(SessionRepositoryImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets only bit 31 of label and keeps the lower bits. addSession then runs again with null
        // for its first argument and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addSession(null, this);
    }
}
