/*
 * Resumption state for DefaultTrackerController.logFingerprint, with two controllers saved in L$0
 * and L$1; on resumption it stores the value, sets label's highest bit and calls logFingerprint on
 * the same controller.
 */
package app.tracker;

public final class ThirdStepContinuation extends e8.c_2 {
    public DefaultTrackerController L$0;
    public DefaultTrackerController L$1;
    public int label;
    public final DefaultTrackerController this$0;
    public Object result;

    public ThirdStepContinuation(DefaultTrackerController defaultTrackerController, c8.e_2 continuation) {
        super(continuation);
        this.this$0 = defaultTrackerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.logFingerprint(this);
    }
}
