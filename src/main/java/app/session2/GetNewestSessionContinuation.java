/*
 * Carries a paused SessionRepositoryImpl.getNewestSession call, with its label, last result and
 * repository. invokeSuspend hands control back to that method.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class GetNewestSessionContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SessionRepositoryImpl this$0;

    public GetNewestSessionContinuation(SessionRepositoryImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // For example, label 0 becomes Integer.MIN_VALUE itself, since only bit 31 is set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getNewestSession((Continuation2) this);
    }
}
