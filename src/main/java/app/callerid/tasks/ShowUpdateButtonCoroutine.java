package app.callerid.tasks;

import android.view.View;

import com.telvolin.who_calls.CallerIdEnableActivity;

import continuation.Continuation2;

import functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.design.kotlinintrinsics.Intrinsics;

import reflection.KProperty;

import runtime.Unit;

import scope.CoroutineScope;

import suspending.SuspendLambda;

/**
 * Coroutine body that makes the update button visible. It reads the binding through the activity
 * when it runs, not when it is created.
 */
public final class ShowUpdateButtonCoroutine extends SuspendLambda implements Function2 {
    public final CallerIdEnableActivity activity;

    public ShowUpdateButtonCoroutine(CallerIdEnableActivity callerIdEnableActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = callerIdEnableActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowUpdateButtonCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShowUpdateButtonCoroutine(this.activity, continuation);
    }

    /**
     * There is no suspension point, so the body runs to completion on its first resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        KProperty[] kPropertyArr = CallerIdEnableActivity.bindingProperties;
        View buttonCallerIdUpdate = this.activity.getBinding2().buttonCallerIdUpdate;
        Intrinsics.checkNotNullExpressionValue(buttonCallerIdUpdate, "buttonCallerIdUpdate");
        // 0 is View.VISIBLE. Only this button changes; the update container and description keep
        // their current visibility.
        buttonCallerIdUpdate.setVisibility(0);
        return Unit.INSTANCE;
    }
}
