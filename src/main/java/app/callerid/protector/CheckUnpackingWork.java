package app.callerid.protector;

import androidx.work.WorkInfo$State;
import androidx.work.impl.utils.futures.i_2;

import app.context.AppContextHolder;
import app.uistate.Disabled;
import app.uistate.Idle;
import app.uistate.Unpacking;

import e8.h_2;

import java.util.List;
import java.util.NoSuchElementException;

import k8.p_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import u8.u_2;

import w1.b0_2;

/**
 * Looks up the unpacking work and emits the state that matches the latest work info.
 */
public final class CheckUnpackingWork extends h_2 implements p_2 {
    public final CallerIdViewModel viewModel;

    public CheckUnpackingWork(CallerIdViewModel callerIdViewModel, c8.e_2 continuation) {
        super(2, continuation);
        this.viewModel = callerIdViewModel;
    }

    /**
     * Builds a fresh instance for this launch and runs it at once; the result is always Unit,
     * whatever invokeSuspend returns.
     */
    @Override
    public final Object c(Object obj, Object obj2) {
        CheckUnpackingWork checkUnpackingWork = (CheckUnpackingWork) create((u_2) obj, (c8.e_2) obj2);
        z7.h_2 unit = z7.h_2.a;
        checkUnpackingWork.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final c8.e_2 create(Object obj, c8.e_2 continuation) {
        return new CheckUnpackingWork(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a7.b_2.m0(obj);
        CallerIdViewModel callerIdViewModel = this.viewModel;
        b0_2 workManager = b0_2.h0(AppContextHolder.getContext());
        h0.a_2 statusRunnable = new h0.a_2(workManager);
        workManager.m.a.execute(statusRunnable);
        androidx.work.impl.utils.futures.h_2 future = (i_2) statusRunnable.b;
        // Blocks until the status query posted to the work manager's executor finishes. It is
        // launched on ioDispatcher, so the wait stays off the UI thread.
        List list = (List) future.get();
        // No matching work at all means nothing is unpacking. Stored data is cleared and caller id
        // shows as disabled.
        if (list.isEmpty()) {
            callerIdViewModel.resetUnpacking();
            callerIdViewModel.emitState(Disabled.INSTANCE);
        } else {
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Only the most recent work info decides the state
            if (((v1.b0_2) list.get(t6.a_2.C(list))).b == WorkInfo$State.RUNNING) {
                callerIdViewModel.emitState(Unpacking.INSTANCE);
            } else {
                // Every other work state, such as ENQUEUED, SUCCEEDED or FAILED, is shown as Idle.
                callerIdViewModel.emitState(Idle.INSTANCE);
            }
        }
        return z7.h_2.a;
    }
}
