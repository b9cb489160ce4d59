/*
 * Holds the suspended state of EventEmitter.restartIdleJob$who_calls. When resumed, it stores the
 * resume value in result, sets the top bit of label and calls that method again with itself, so
 * the method can read its progress back from this object.
 */
package emitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitterContinuation extends ContinuationImpl {
    public EventEmitter owner;
    public Object result;
    public int label;
    public final EventEmitter this$0;

    public EmitterContinuation(Continuation continuation, EventEmitter eventEmitter) {
        super(continuation);
        this.this$0 = eventEmitter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restartIdleJob$who_calls(this);
    }
}
