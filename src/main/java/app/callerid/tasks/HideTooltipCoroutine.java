/*
 * A coroutine body that hides the onboarding tooltip on the given caller-ID binding. It never
 * suspends, so the tooltip disappears as soon as the coroutine runs on its dispatcher.
 */
package app.callerid.tasks;

import kotlin.ResultKt;
import android.view.View;

import ui.holders.CallerIdEnableBinding;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HideTooltipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerIdEnableBinding binding;

    public HideTooltipCoroutine(CallerIdEnableBinding callerIdEnableBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = callerIdEnableBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideTooltipCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the binding into a new instance tied to the new continuation, so each launch
        // gets its own coroutine state.
        return new HideTooltipCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed start result before any view is touched.
        ResultKt.throwOnFailure(obj);
        View onboardingTooltip = this.binding.onboardingTooltip;
        Intrinsics.checkNotNullExpressionValue(onboardingTooltip, "onboardingTooltip");
        // 8 is View.GONE, so the tooltip is removed from layout, not just made transparent.
        onboardingTooltip.setVisibility(8);
        return Unit.INSTANCE;
    }
}
