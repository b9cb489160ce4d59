/*
 * Work state whose string form is IN_PROGRESS; WorkStates holds one shared instance.
 */
package app.work;

import app.design.delay.ClampKt;

public final class InProgressState extends ClampKt {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
