/*
 * Base type whose subclasses implement subscribe for a given a_2 emitter.
 */
package app.rx;

public abstract class ObservableSourceBase {

    public abstract void subscribe(io.reactivex.internal.operators.observable.a_2 emitter);
}
