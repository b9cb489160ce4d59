/*
 * Abstract base that keeps a source and a mutable value field and inherits an atomic int from
 * AtomicInteger; subclasses supply the behavior.
 */
package app.rx3;

import app.rx.ItemObserver;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SourceSubscriber
extends AtomicInteger
implements k7.b_2
{
    public final ItemObserver source;
    public Object value;

    public SourceSubscriber(io.reactivex.internal.operators.observable.a_2 source)
    {
        this.source = source;
    }
}
