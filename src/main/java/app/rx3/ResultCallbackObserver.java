/*
 * Delivers a single success value or error to one of two callbacks and keeps the upstream
 * disposable in its own AtomicReference slot. onSubscribe stores that disposable once, either
 * terminal event marks the slot disposed before running its callback, and dispose() releases
 * whatever upstream is still held.
 */
package app.rx3;

import app.rx.SuccessObserver;

import callback.CallbackConsumer;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultCallbackObserver
extends AtomicReference
implements SuccessObserver, k7.b_2
{
    public final m7.b_2 successConsumer;
    public final m7.b_2 errorConsumer;

    public ResultCallbackObserver(CallbackConsumer successCallback, CallbackConsumer errorCallback)
    {
        this.successConsumer = successCallback;
        this.errorConsumer = errorCallback;
    }

    @Override
    public final void dispose()
    {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onError(Throwable th)
    {
        // Marking the slot disposed first means a dispose() afterwards has nothing to release; if
        // the error callback throws, its exception is joined with the original in a
        // CompositeException so neither is lost.
        lazySet(DisposableHelper.DISPOSED);
        try
        {
            errorConsumer.accept(th);
        }
        catch (final Throwable err)
        {
            a7.b_2.l0(err);
            a7.b_2.S(new CompositeException(th, err));
        }
    }

    @Override
    public final void onSubscribe(k7.b_2 disposable)
    {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        lazySet(DisposableHelper.DISPOSED);
        try
        {
            successConsumer.accept(obj);
        }
        catch (final Throwable err)
        {
            a7.b_2.l0(err);
            a7.b_2.S(err);
        }
    }
}
