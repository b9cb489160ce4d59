/*
 * Holds the resume state of a ProcessingStep.process call: label, last result and the step itself.
 * invokeSuspend feeds control back into process.
 */
package app.session2;

import app.errors.ProcessingStep;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class ConfigUpdateContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ProcessingStep this$0;

    public ConfigUpdateContinuation(ProcessingStep $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets bit 31 of label without touching bits 0 to 30, then re-enters process with null and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
