/*
 * Holds the suspended state of TrackerRequestCollector.handleProcessStart between resumptions:
 * three saved controllers in the L$ fields, the step reached in label, and the resumed value in
 * result.
 */
package app.tracker;

public final class BatchContinuation extends e8.c_2 {
    public DefaultTrackerController L$0;
    public DefaultTrackerController L$1;
    public DefaultTrackerController L$2;
    public int label;
    public final TrackerRequestCollector this$0;
    public Object result;

    public BatchContinuation(TrackerRequestCollector trackerRequestCollector, c8.e_2 continuation) {
        super(continuation);
        this.this$0 = trackerRequestCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label, then re-enters handleProcessStart with null as the first
        // argument and this object as its continuation.
        this.label |= 0x80000000;
        return this.this$0.handleProcessStart(null, this);
    }
}
