/*
 * Holds the suspended state of Input.performTouchSequence. When resumed, invokeSuspend stores the
 * result, sets the high bit of state while keeping the other bits, and calls that function again
 * with this same object.
 */
package ru.telvolin.design;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InputSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Input value;
    public final Input this$0;

    public InputSuspendContinuation(Input input, Continuation continuationVar) {
        super(continuationVar);
        this.this$0 = input;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return Input.performTouchSequence(this.this$0, this);
    }
}
