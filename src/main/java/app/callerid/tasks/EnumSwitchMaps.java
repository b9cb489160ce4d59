/*
 * Builds two static tables, indexed by enum ordinal, that map listed constants to case numbers.
 * WorkInfo.State FAILED, RUNNING and SUCCEEDED map to 1, 2 and 3, and Step LOADING and UNPACKING
 * map to 1 and 2. Constants not listed keep the array default of 0.
 */
package app.callerid.tasks;

import androidx.work.WorkInfo;

import com.telvolin.who_calls.callerid.presentetion.state.Step;

/* Ordinal lookup tables for switches over these enums. */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;
    public static final int[] $SwitchMap$com$mts$who_calls$callerid$presentetion$state$UiState$StateBlock$LoadingUnpacking$Step;

    static {
        int[] workStates = new int[WorkInfo.State.values().length];
        // Each entry is set in its own try, so a constant missing at run time leaves only that
        // slot at 0 rather than failing class initialisation.
        try {
            workStates[WorkInfo.State.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            workStates[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            workStates[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$WorkInfo$State = workStates;
        int[] unpackingSteps = new int[Step.values().length];
        try {
            unpackingSteps[Step.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unpackingSteps[Step.UNPACKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mts$who_calls$callerid$presentetion$state$UiState$StateBlock$LoadingUnpacking$Step = unpackingSteps;
    }
}
