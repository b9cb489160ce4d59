package app.rx;

import k7.b_2;

/**
 * Provides a mechanism for receiving push-based notification.
 */
public interface ItemObserver {

    void onSubscribe(b_2 d);

    /**
     * Called for each item; onError or onComplete ends the sequence.
     */
    void onNext(Object t);

    void onError(Throwable e);

    void onComplete();
}
