/*
 * Looks up work tagged FULL_ONE_TIME in WorkManager and blocks until the list of work infos is
 * ready, which is why the turn-on check launches it on ioDispatcher. An empty list resets the
 * stored caller id setup and emits Disabled; otherwise the state of the last entry picks Unpacking
 * or Idle.
 */
package app.callerid.protector;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.StatusRunnable;

import com.google.common.util.concurrent.ListenableFuture;

import app.context.AppContextHolder;
import app.uistate.Disabled;
import app.uistate.Idle;
import app.uistate.Unpacking;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;


/**
 * Looks up the unpacking work and emits the state that matches the latest work info.
 */
public final class CheckUnpackingWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerIdViewModel viewModel;

    public CheckUnpackingWork(CallerIdViewModel callerIdViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = callerIdViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends, so the lookup finishes within invoke.
        CheckUnpackingWork checkUnpackingWork = (CheckUnpackingWork) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        checkUnpackingWork.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckUnpackingWork(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallerIdViewModel callerIdViewModel = this.viewModel;
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(AppContextHolder.getContext());
        StatusRunnable statusRunnable = StatusRunnable.forTag(workManager, "FULL_ONE_TIME");
        // StatusRunnable fills its future only once it has run, so it is posted to WorkManager's
        // serial executor before the future is read.
        workManager.getWorkTaskExecutor().getSerialTaskExecutor().execute(statusRunnable);
        ListenableFuture future = statusRunnable.getFuture();
        List list;
        try {
            // Blocks the IO thread until the status query completes.
            list = (List) future.get();
        } catch (Exception e) {
            // An interrupt or a failed query is rethrown unchecked, which fails this coroutine
            // without emitting a state.
            throw new RuntimeException(e);
        }
        if (list.isEmpty()) {
            // No tagged work at all: resetUnpacking blocks until stored data and work are cleared
            // and the turn-on flag is false, and then Disabled is emitted.
            callerIdViewModel.resetUnpacking();
            callerIdViewModel.emitState(Disabled.INSTANCE);
        } else {
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Only the most recent work info decides the state
            if (((WorkInfo) list.get(CollectionsKt.getLastIndex(list))).getState() == WorkInfo.State.RUNNING) {
                // Only RUNNING shows Unpacking; ENQUEUED, SUCCEEDED, FAILED or any other state
                // shows Idle.
                callerIdViewModel.emitState(Unpacking.INSTANCE);
            } else {
                callerIdViewModel.emitState(Idle.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
