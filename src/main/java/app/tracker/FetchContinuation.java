/*
 * Resumption state for DefaultTrackerController.buildInstallEvent; invokeSuspend stores the
 * resumed value, sets the highest bit of label and re-enters that static method with the same
 * controller and this object.
 */
package app.tracker;

public final class FetchContinuation extends e8.c_2 {
    public int label;
    public final DefaultTrackerController this$0;
    public Object result;

    public FetchContinuation(DefaultTrackerController defaultTrackerController, c8.e_2 continuation) {
        super(continuation);
        this.this$0 = defaultTrackerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return DefaultTrackerController.buildInstallEvent(this.this$0, this);
    }
}
