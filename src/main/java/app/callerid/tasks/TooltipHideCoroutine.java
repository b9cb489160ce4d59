/*
 * Coroutine body that hides the onboarding tooltip by setting it to View.GONE (8). invoke builds a
 * fresh instance through create, bound to the same binding and the given continuation, and runs
 * invokeSuspend at once. The body never suspends and returns Unit. Because it changes a view, it
 * must run on a main-thread scope.
 */
package app.callerid.tasks;

import kotlin.ResultKt;
import android.view.View;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ui.holders.CallerIdTurnOnBinding;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TooltipHideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerIdTurnOnBinding binding;

    public TooltipHideCoroutine(CallerIdTurnOnBinding callerIdTurnOnBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = callerIdTurnOnBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TooltipHideCoroutine coroutine = (TooltipHideCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TooltipHideCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before the view is touched.
        ResultKt.throwOnFailure(obj);
        View view = this.binding.onboardingTooltip;
        Intrinsics.checkNotNullExpressionValue(view, "onboardingTooltip");
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}
