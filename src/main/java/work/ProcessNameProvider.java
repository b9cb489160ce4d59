/*
 * Returns the current process's name from Application.getProcessName after a non-null check;
 * INSTANCE is the shared instance.
 */
package work;

import android.app.Application;

import app.design.kotlinintrinsics.Intrinsics;

public final class ProcessNameProvider {
    public static final ProcessNameProvider INSTANCE = new ProcessNameProvider();

    public final String currentProcessName() {
        String processName = Application.getProcessName();
        Intrinsics.checkNotNullExpressionValue(processName, "getProcessName()");
        return processName;
    }
}
