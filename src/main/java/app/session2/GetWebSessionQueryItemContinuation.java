/*
 * Holds a suspended SessionControllerImpl.getWebSessionQueryItemAsync call. Alongside label and
 * result it has a manager slot that lasts across suspensions.
 */
package app.session2;

import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class GetWebSessionQueryItemContinuation extends ContinuationImpl {

    public SessionControllerImpl manager;
    public int label;
    public Object result;
    public final SessionControllerImpl this$0;

    public GetWebSessionQueryItemContinuation(SessionControllerImpl $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets bit 31 of label, then calls the method again with a null key and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getWebSessionQueryItemAsync(null, this);
    }
}
