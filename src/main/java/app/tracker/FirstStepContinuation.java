/*
 * Resumption state for DefaultTrackerController.attachSession, with one EventEnvelope saved in
 * L$0; invokeSuspend stores the resumed value, sets label's highest bit and re-enters
 * attachSession with a null second argument.
 */
package app.tracker;

import app.analytics.EventEnvelope;

public final class FirstStepContinuation extends e8.c_2 {
    public EventEnvelope L$0;
    public int label;
    public final DefaultTrackerController this$0;
    public Object result;

    public FirstStepContinuation(DefaultTrackerController defaultTrackerController, c8.e_2 continuation) {
        super(continuation);
        this.this$0 = defaultTrackerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return DefaultTrackerController.attachSession(this.this$0, null, this);
    }
}
