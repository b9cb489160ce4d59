/*
 * Resumption state for DefaultTrackerController.checkInstallation, with one controller saved in
 * L$0; invokeSuspend records the resumed value, sets label's highest bit and calls
 * checkInstallation again with this object.
 */
package app.tracker;

public final class SecondStepContinuation extends e8.c_2 {
    public DefaultTrackerController L$0;
    public int label;
    public final DefaultTrackerController this$0;
    public Object result;

    public SecondStepContinuation(DefaultTrackerController defaultTrackerController, c8.e_2 continuation) {
        super(continuation);
        this.this$0 = defaultTrackerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return DefaultTrackerController.checkInstallation(this.this$0, this);
    }
}
