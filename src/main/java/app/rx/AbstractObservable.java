/*
 * subscribe rejects a null observer and hands the rest to the subclass's subscribeActual; a
 * NullPointerException from it passes through unchanged, while any other throwable goes to
 * a7.b_2.l0 and is rethrown as a NullPointerException caused by it.
 */
package app.rx;

/**
 * Source of a single value or an error, delivered to a {@link SuccessObserver}.
 */
public abstract class AbstractObservable
        implements SingleSource {

    public final void subscribe(SuccessObserver observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            a7.b_2.l0(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(SuccessObserver observer);
}
