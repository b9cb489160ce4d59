/*
 * Builds a lookup table from WorkInfo.State ordinals to small case numbers, so code can switch on
 * a work state by index.
 */
package app.callerid.tasks;

import androidx.work.WorkInfo;

// Maps work states to the case indices used by switches over them.
public abstract class WorkStateSwitchMap {
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;

    static {
        // Sized to cover every state, so unlisted states read 0; for example FAILED reads 1,
        // SUCCEEDED reads 3, and ENQUEUED reads 0.
        int[] iArr = new int[WorkInfo.State.values().length];
        try {
            // NoSuchFieldError is caught so that a runtime library lacking one of these states
            // leaves that slot at 0 instead of failing class initialization.
            iArr[WorkInfo.State.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$WorkInfo$State = iArr;
    }
}
