/*
 * Adapts a BackgroundJob to the ListenableFuture interface. The constructor creates the backing
 * future and registers a tag 0 TaggedLambda on the job's completion, which cancels or fails that
 * future according to how the job ended. Every interface method forwards to that single future
 * field.
 */
package app.work;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jobs.BackgroundJob;

/**
 * Future that completes when the given job completes.
 */
public final class ListenableFutureAdapter implements ListenableFuture {
    public final androidx.work.impl.utils.futures.i_2 future;

    @Override
    public final Object get() {
        return future.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return future.get(timeout, unit);
    }

    /**
     * The job must complete the future itself before it finishes normally; on a normal finish the
     * completion handler only checks that the future is already done.
     */
    public ListenableFutureAdapter(BackgroundJob job) {
        future = new androidx.work.impl.utils.futures.i_2();
        job.onCompletion(false, true, new TaggedLambda(this, 0));
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        future.a(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return future.a instanceof androidx.work.impl.utils.futures.a_2;
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }
}
