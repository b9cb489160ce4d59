package app.callerid.tasks;

import android.view.View;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.CoroutineScope;
import coroutinesinternal.SuspendLambda;
import ui.holders.CallerIdTurnOnBinding;
import kotlincoroutines.Continuation;
import kotlinfunctions.Function2;
import kotlinintrinsics.RuntimeChecks;
import kotlintypes.Unit;

/**
 * Coroutine that hides the onboarding tooltip. It never suspends, and each invoke builds a fresh
 * instance for the given continuation.
 */
public final class TooltipHideCoroutine extends SuspendLambda implements Function2 {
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
        RuntimeChecks.throwOnFailure(obj);
        View view = this.binding.onboardingTooltip;
        RuntimeChecks.checkNotNullExpressionValue(view, "onboardingTooltip");
        // 8 is View.GONE. The binding's tooltip view must be non-null, or the check above throws.
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}
