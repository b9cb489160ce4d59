/*
 * A coroutine body that makes the caller-ID update button visible on the enable activity. It holds
 * the activity, not the binding, and reads the binding through getBinding2 when it runs. It never
 * suspends, so the button appears as soon as the coroutine is dispatched.
 */
package app.callerid.tasks;

import kotlin.ResultKt;
import android.view.View;

import com.telvolin.who_calls.CallerIdEnableActivity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowUpdateButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerIdEnableActivity activity;

    public ShowUpdateButtonCoroutine(CallerIdEnableActivity callerIdEnableActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = callerIdEnableActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowUpdateButtonCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the activity carries over, so the binding is looked up when the body runs, not when
        // the coroutine was built.
        return new ShowUpdateButtonCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KProperty[] kPropertyArr = CallerIdEnableActivity.bindingProperties;
        View buttonCallerIdUpdate = this.activity.getBinding2().buttonCallerIdUpdate;
        Intrinsics.checkNotNullExpressionValue(buttonCallerIdUpdate, "buttonCallerIdUpdate");
        // 0 is View.VISIBLE; EffectHandler's loading and checked states hide this same button with
        // GONE, so the last of these calls to run decides what the user sees.
        buttonCallerIdUpdate.setVisibility(0);
        return Unit.INSTANCE;
    }
}
