package app.callerid.tasks;

import android.view.View;

import ui.holders.CallerIdEnableBinding;

import continuation.Continuation2;

import functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.design.kotlinintrinsics.Intrinsics;

import runtime.Unit;

import scope.CoroutineScope;

import suspending.SuspendLambda;

/**
 * Coroutine body that hides the onboarding tooltip. It has no suspension point and finishes in a
 * single resume.
 */
public final class HideTooltipCoroutine extends SuspendLambda implements Function2 {
    public final CallerIdEnableBinding binding;

    public HideTooltipCoroutine(CallerIdEnableBinding callerIdEnableBinding, Continuation2 continuation) {
        super(2, continuation);
        this.binding = callerIdEnableBinding;
    }

    /**
     * A fresh instance is created per call, keeping this object reusable as a launch block.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideTooltipCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new HideTooltipCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Intrinsics.throwOnFailure(obj);
        View onboardingTooltip = this.binding.onboardingTooltip;
        Intrinsics.checkNotNullExpressionValue(onboardingTooltip, "onboardingTooltip");
        // 8 is View.GONE rather than INVISIBLE, so the tooltip also gives up its layout space.
        onboardingTooltip.setVisibility(8);
        return Unit.INSTANCE;
    }
}
