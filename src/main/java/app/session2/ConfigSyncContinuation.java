/*
 * Keeps the label, resumed value and owning ProcessingStep for a paused process call, and starts
 * process again when resumed.
 */
package app.session2;

import app.errors.ProcessingStep;
import continuations.ContinuationImpl;
import coroutines.Continuation2;

public final class ConfigSyncContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final ProcessingStep this$0;

    public ConfigSyncContinuation(ProcessingStep $reciever, Continuation2 $completion) {
        super($completion);
        this.this$0 = $reciever;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // For example, label 2 becomes -2147483646: bit 31 is added and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
