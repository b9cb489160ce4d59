/*
 * A coroutine body that sets the caller-ID enable label's text and swaps its icon to the check
 * drawable on the given binding. It never suspends, so both changes happen in one step as soon as
 * the coroutine runs.
 */
package app.callerid.tasks;

import kotlin.ResultKt;
import ui.holders.CallerIdEnableBinding;

import com.telvolin.who_calls.R;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnableLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallerIdEnableBinding binding;

    public EnableLabelCoroutine(CallerIdEnableBinding binding, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs it with Unit as the start value; the
        // CoroutineScope argument is only cast, not used.
        return ((EnableLabelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the binding carries over into the new instance, paired with the new continuation,
        // so each launch has its own coroutine state.
        return new EnableLabelCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the views are touched only on a
        // successful start.
        ResultKt.throwOnFailure(obj);
        CallerIdEnableBinding callerIdEnableBinding = this.binding;
        callerIdEnableBinding.enableLabel.setText(R.string.protector_caller_id_enable_label);
        callerIdEnableBinding.enableIcon.setImageResource(R.drawable.ic_enable_caller_id_check);
        return Unit.INSTANCE;
    }
}
