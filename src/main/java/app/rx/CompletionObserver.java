package app.rx;

import k7.b_2;

/**
 * Provides a mechanism for receiving push-based notification when the observable terminates,
 * with an optional error.
 */
public interface CompletionObserver {

    void onSubscribe(b_2 d);

    /**
     * Ends the sequence without carrying any value.
     */
    void onComplete();

    void onError(Throwable e);
}
