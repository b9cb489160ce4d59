/*
 * Holds the paused state of AutoDataRepositoryImpl.addAllData between resumptions: the resume
 * value, a step label and two saved locals, one of them an EventEnvelope.
 */
package app.device;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.analytics.EventEnvelope;

public final class AddAllDataContinuation extends ContinuationImpl {
    public Object L$0;
    public EventEnvelope L$1;
    public int label;
    public final AutoDataRepositoryImpl this$0;
    public Object result;

    public AddAllDataContinuation(AutoDataRepositoryImpl autoDataRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = autoDataRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as resumed; addAllData is then
        // re-entered with null for its envelope argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addAllData(null, this);
    }
}
