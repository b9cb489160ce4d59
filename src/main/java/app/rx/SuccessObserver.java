package app.rx;

import k7.b_2;

/**
 * Provides a mechanism for receiving push-based notification of a value or an error.
 */
public interface SuccessObserver {

    void onSubscribe(b_2 d);

    /**
     * Delivers the single value; onError is the only other outcome.
     */
    void onSuccess(Object t);

    void onError(Throwable e);
}
