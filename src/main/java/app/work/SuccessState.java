/*
 * Work state whose string form is SUCCESS; WorkStates holds one shared instance.
 */
package app.work;

import app.design.delay.ClampKt;

public final class SuccessState extends ClampKt {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
