/*
 * Work state holding the throwable that failed the work; toString reads its message, so error must
 * not be null.
 */
package app.work;

import app.design.delay.ClampKt;

public final class FailureState extends ClampKt {
    public final Throwable error;

    public FailureState(Throwable error) {
        this.error = error;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + error.getMessage() + ")";
    }
}
