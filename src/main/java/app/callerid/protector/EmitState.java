/*
 * Coroutine body that writes one view state into the view model's state store; emitState launches
 * one per call in viewModelScope.
 */
package app.callerid.protector;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import app.uistate.ViewState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

/**
 * Pushes a view state into the state store.
 */
public final class EmitState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerIdViewModel viewModel;
    /**
     * The state to publish; create copies it, along with the view model, into each new instance.
     */
    public final ViewState viewState;

    public EmitState(CallerIdViewModel callerIdViewModel, ViewState viewState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = callerIdViewModel;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The run never suspends, so the write is done by the time invoke returns.
        EmitState emitState = (EmitState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        emitState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitState(this.viewModel, this.viewState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Replaces the current value outright without merging it with the previous state;
        // onWorkerFinished later reads it back through stateHolder.
        this.viewModel.stateStore.mutableState.setValue(this.viewState);
        return Unit.INSTANCE;
    }
}
