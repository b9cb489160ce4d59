package app.callerid.protector;

import app.uistate.ViewState;

import e8.h_2;

import k8.p_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import u8.u_2;

/**
 * Pushes a view state into the state store.
 */
public final class EmitState extends h_2 implements p_2 {
    /**
     * The state to emit is fixed per instance. Each copy made by create carries the same value, so
     * every launch pushes the same state.
     */
    public final CallerIdViewModel viewModel;
    public final ViewState viewState;

    public EmitState(CallerIdViewModel callerIdViewModel, ViewState viewState, c8.e_2 continuation) {
        super(2, continuation);
        this.viewModel = callerIdViewModel;
        this.viewState = viewState;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        EmitState emitState = (EmitState) create((u_2) obj, (c8.e_2) obj2);
        z7.h_2 unit = z7.h_2.a;
        emitState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final c8.e_2 create(Object obj, c8.e_2 continuation) {
        return new EmitState(this.viewModel, this.viewState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Launched by CallerIdViewModel.emitState with no dispatcher argument.
        a7.b_2.m0(obj);
        this.viewModel.stateStore.mutableState.g(this.viewState);
        return z7.h_2.a;
    }
}
