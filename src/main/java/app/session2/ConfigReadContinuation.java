/*
 * Holds the suspended state of a ProcessingStep.process call, with label, last result and the
 * owning step. On resume it calls process again.
 */
package app.session2;

import app.errors.ProcessingStep;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class ConfigReadContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ProcessingStep this$0;

    public ConfigReadContinuation(ProcessingStep $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit of label changes. process gets null as its first argument and this
        // continuation as its second.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
