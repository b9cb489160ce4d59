/*
 * Holds the paused state of AutoDataRepositoryImpl.loadStoredLocation: only the resume value and a
 * step label, with no saved locals.
 */
package app.device;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutoDataRepositoryImpl this$0;

    public CollectContinuation(AutoDataRepositoryImpl autoDataRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = autoDataRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering loadStoredLocation with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadStoredLocation(this);
    }
}
