package subjects;

import androidx.activity.result.j_2;

import disposables.Disposable;

import io.reactivex.internal.util.NotificationLite;

import app.rx.ItemObserver;

/**
 * Delivers the values of the parent subject to one subscribed observer.
 */
public final class PublishInnerSubscriber implements Disposable {

    public final ItemObserver observer;

    /** The parent subject state. */
    public final PublishSubject parent;
    /**
     * Guarded by this object's monitor, together with fastPath and queue.
     */
    public boolean emitting;
    public boolean fastPath;
    public boolean missed;
    public j_2 queue;
    public volatile boolean done;
    /**
     * Version of the value replayed at subscribe time, read together with that value.
     */
    public long index;

    public PublishInnerSubscriber(io.reactivex.internal.operators.observable.a_2 observer, PublishSubject parent) {
        this.observer = observer;
        this.parent = parent;
    }

    /**
     * Emits the indexed value unless the inner subscriber is cancelled or the value
     * with this index was already delivered.
     *
     * @param index the index to detect if the current value is still the same
     * @param value the current subject value
     */
    public final void emitNext(final long index, final Object value) {
        // A disposed subscriber drops the value without taking the lock.
        if (done) {
            return;
        }

        // After the first value has passed through the lock, missed stays set and later values go
        // straight to test.
        if (!missed) {
            synchronized (this) {
                if (done) {
                    return;
                }

                // This version was already replayed as the first value, so it is skipped to avoid
                // a duplicate.
                if (this.index == index) {
                    return;
                }

                // While the first value is still being replayed, new values are queued so they
                // arrive after it.
                if (fastPath) {
                    j_2 q = queue;
                    int slot = 0;
                    if (q == null) {
                        q = new j_2(0);
                        queue = q;
                    }
                    int capacity = q.a;
                    int offset = q.b;
                    // Each chunk has one extra slot past capacity, which holds the link to the
                    // next chunk; the drain follows it as chunk[capacity].
                    if (offset == capacity) {
                        // the current chunk is full: link a new one from its last slot
                        Object[] next = new Object[capacity + 1];
                        ((Object[]) q.d)[capacity] = next;
                        q.d = next;
                    } else {
                        slot = offset;
                    }
                    ((Object[]) q.d)[slot] = value;
                    q.b = slot + 1;
                    return;
                }

                emitting = true;
            }

            missed = true;
        }

        test(value);
    }

    /**
     * Emits the value through the NotificationLite transformer.
     *
     * @param value the value to emit
     * @return true if the inner subscriber is cancelled or the value was a terminal event
     */
    public final boolean test(Object value) {
        // Returns true once disposed or after a terminal event, which tells the caller to stop.
        return done || NotificationLite.accept(value, observer);
    }

    @Override
    public final void dispose() {
        // A repeated dispose does nothing, so remove runs at most once from here.
        if (!done) {
            done = true;
            parent.remove(this);
        }
    }
}
