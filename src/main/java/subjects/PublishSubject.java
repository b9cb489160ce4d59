/*
 * Multicasts each item to the observers currently registered and replays the latest stored item to
 * each newcomer. The registry is a copy-on-write array replaced by compare-and-set. onNext,
 * onError and onComplete store the wrapped notification and bump a version under the write lock,
 * then hand both to every PublishInnerSubscriber. subscribeActual reads value and version together
 * under the read lock, so an inner subscriber can skip a second delivery of the value it was
 * seeded with. A terminal signal swaps in a sentinel array, after which new observers get only
 * onComplete or onError.
 */
package subjects;

import androidx.activity.result.j_2;

import app.design.kotlinintrinsics.Intrinsics;

import disposables.Disposable;

import errors.TerminalSignals;

import io.reactivex.internal.util.NotificationLite;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A dual-mode producer and consumer class that multicasts to its current non-terminated
 * observers and hands the latest value to each new observer.
 * <p>
 * When this subject is subscribed to after termination, the
 * observer will receive the terminal event only.
 */
public final class PublishSubject extends SubjectBase {

    public static final Object[] EMPTY = new Object[0];
    /**
     * Both sentinels are empty and differ only by identity, which is how subscribeActual tells a
     * terminated subject from one with no observers.
     */
    public static final PublishInnerSubscriber[] EMPTY_SUBSCRIBERS = new PublishInnerSubscriber[0];
    public static final PublishInnerSubscriber[] TERMINATED_SUBSCRIBERS = new PublishInnerSubscriber[0];

    /** The array of currently subscribed subscribers. */
    public final AtomicReference subscribers;

    public final Lock readLock;
    public final Lock writeLock;

    /** The latest value, wrapped by NotificationLite. */
    public final AtomicReference value;

    /** The terminal error, or the completion marker. */
    public final AtomicReference terminal;

    /**
     * Incremented once per stored notification, always under the write lock. Each inner subscriber
     * records the version it was seeded with in its index.
     */
    public long version;

    /**
     * Constructs a PublishSubject.
     */
    public PublishSubject() {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
        subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);

        value = new AtomicReference<>();
        terminal = new AtomicReference<>();
    }

    @Override
    public final void subscribeActual(io.reactivex.internal.operators.observable.a_2 observer) {
        PublishInnerSubscriber ps = new PublishInnerSubscriber(observer, this);
        observer.onSubscribe(ps);

        // add the subscriber unless the subject has terminated
        boolean added;
        while (true) {
            AtomicReference subscribers = this.subscribers;
            PublishInnerSubscriber[] current = (PublishInnerSubscriber[]) subscribers.get();
            if (current == TERMINATED_SUBSCRIBERS) {
                added = false;
                break;
            }
            int len = current.length;
            PublishInnerSubscriber[] next = new PublishInnerSubscriber[len + 1];
            System.arraycopy(current, 0, next, 0, len);
            next[len] = ps;
            boolean swapped;
            // Retries the same swap while the array is unchanged. If another thread replaced it,
            // the outer loop rebuilds the copy from the new array.
            while (true) {
                if (subscribers.compareAndSet(current, next)) {
                    swapped = true;
                    break;
                }
                if (subscribers.get() != current) {
                    swapped = false;
                    break;
                }
            }
            if (swapped) {
                added = true;
                break;
            }
        }

        if (added) {
            // if cancellation happened while a successful add, the remove() didn't work
            // so we need to do it again
            if (ps.done) {
                remove(ps);
            } else if (!ps.done) {
                Object first;
                synchronized (ps) {
                    if (ps.done) {
                        return;
                    }
                    // emitting is already set when a concurrent onNext reached emitNext first.
                    // That call delivers live values itself, so the stored value is not replayed.
                    if (ps.emitting) {
                        return;
                    }
                    PublishSubject parent = ps.parent;
                    Lock readLock = parent.readLock;
                    readLock.lock();
                    // Example: onNext stores an item as version 5, this subscriber then seeds
                    // index 5 with that item, and onNext's loop later calls emitNext(5, ...). The
                    // equal index makes that call return, so the item is not delivered twice.
                    ps.index = parent.version;
                    first = parent.value.get();
                    readLock.unlock();
                    // While a seed value is being emitted, fastPath makes concurrent emitNext
                    // calls queue their values instead of delivering them, which keeps the items
                    // in order.
                    ps.fastPath = first != null;
                    ps.emitting = true;
                }
                // test returns true when the seed is a terminal notification or the subscriber is
                // disposed, and nothing is drained in that case.
                if (first != null && !ps.test(first)) {
                    // drain the values queued while the first one was being emitted
                    drain:
                    while (!ps.done) {
                        j_2 q;
                        synchronized (ps) {
                            q = ps.queue;
                            // An empty queue ends the drain and clears fastPath, so later emitNext
                            // calls deliver directly.
                            if (q == null) {
                                ps.fastPath = false;
                                return;
                            }
                            ps.queue = null;
                        }
                        // Walks arrays of capacity entries linked through an extra last slot, and
                        // stops a chunk at its first null. A true result from test jumps back to
                        // the outer loop, which exits once the subscriber is disposed.
                        Object[] chunk = (Object[]) q.c;
                        int capacity = q.a;
                        for (; chunk != null; chunk = (Object[]) chunk[capacity]) {
                            for (int i = 0; i < capacity; i++) {
                                Object queued = chunk[i];
                                if (queued == null) {
                                    break;
                                }
                                if (ps.test(queued)) {
                                    continue drain;
                                }
                            }
                        }
                    }
                    return;
                }
            }
        } else {
            // The terminal field holds either the completion marker or the error, so a late
            // observer gets exactly one terminal call and no item.
            Throwable ex = (Throwable) terminal.get();
            if (ex == TerminalSignals.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }

    /**
     * Atomically removes the given subscriber if it is subscribed to the subject.
     *
     * @param ps the subject to remove
     */
    public final void remove(PublishInnerSubscriber ps) {
        boolean swapped;
        do {
            AtomicReference subscribers = this.subscribers;
            PublishInnerSubscriber[] a = (PublishInnerSubscriber[]) subscribers.get();
            int len = a.length;
            // An empty array, the terminated sentinel included, has nothing to remove. Returning
            // here also keeps the sentinel in place.
            if (len == 0) {
                return;
            }
            swapped = false;
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            PublishInnerSubscriber[] b;
            if (len == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                // Copies the elements before and after index j. For example, removing index 1 of
                // [A, B, C] gives [A, C].
                b = new PublishInnerSubscriber[len - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }
            // When the array has changed under this thread, the outer loop searches the new array
            // again.
            do {
                if (subscribers.compareAndSet(a, b)) {
                    swapped = true;
                    break;
                }
            } while (subscribers.get() == a);
        } while (!swapped);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Once terminated, any further upstream subscription is disposed immediately.
        if (terminal.get() != null) {
            d.dispose();
        }
    }

    @Override
    public final void onNext(Object t) {
        if (t == null) {
            throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        // Items that arrive after a terminal signal are dropped silently.
        if (terminal.get() != null) {
            return;
        }

        Object o = NotificationLite.next(t);
        Lock writeLock = this.writeLock;
        writeLock.lock();
        version++;
        value.lazySet(o);
        writeLock.unlock();

        for (PublishInnerSubscriber ps : (PublishInnerSubscriber[]) subscribers.get()) {
            ps.emitNext(version, o);
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (t == null) {
            throw new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        // Only the first terminal signal wins. A later error goes to Intrinsics.reportError
        // instead of to the observers.
        if (!terminal.compareAndSet(null, t)) {
            Intrinsics.reportError(t);
            return;
        }

        Object o = NotificationLite.error(t);

        // getAndSet takes the snapshot and installs the sentinel in one step. Observers registered
        // before it receive the error, and later ones find the sentinel and read terminal.
        PublishInnerSubscriber[] array = (PublishInnerSubscriber[]) subscribers.getAndSet(TERMINATED_SUBSCRIBERS);

        // Storing the error as the latest value means an observer added just before the swap but
        // not yet seeded replays the error instead of an older item.
        if (array != TERMINATED_SUBSCRIBERS) {
            Lock writeLock = this.writeLock;
            writeLock.lock();
            version++;
            value.lazySet(o);
            writeLock.unlock();
        }

        for (PublishInnerSubscriber as : array) {
            as.emitNext(version, o);
        }
    }

    @Override
    public final void onComplete() {
        // Mirrors onError with the completion marker, except that a repeated onComplete returns
        // without reporting anything.
        if (!terminal.compareAndSet(null, TerminalSignals.TERMINATED)) {
            return;
        }

        Object o = NotificationLite.complete();

        PublishInnerSubscriber[] array = (PublishInnerSubscriber[]) subscribers.getAndSet(TERMINATED_SUBSCRIBERS);

        if (array != TERMINATED_SUBSCRIBERS) {
            Lock writeLock = this.writeLock;
            writeLock.lock();
            version++;
            value.lazySet(o);
            writeLock.unlock();
        }

        for (PublishInnerSubscriber as : array) {
            as.emitNext(version, o);
        }
    }
}
