/*
 * Logs a failure from the crash session flow as an error under the "CrashesRepository" tag and
 * then completes with Unit, as a three-argument suspend lambda whose first argument is ignored.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.Unit;

import ru.telvolin.analytics.sdk.logger.Logger;

public final class CrashSessionErrorLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public CrashSessionErrorLogger(Continuation continuation) {

        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // Each call builds a fresh instance, so the error stored in the field belongs to that call
        // alone and repeated invocations never share it.
        CrashSessionErrorLogger crashSessionErrorLogger = new CrashSessionErrorLogger((Continuation) continuation);
        crashSessionErrorLogger.error = (Throwable) throwable;
        Unit unit = Unit.INSTANCE;
        return crashSessionErrorLogger.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here; otherwise the body never suspends, so it
        // returns Unit directly.
        ResultKt.throwOnFailure(resumeResult);
        Throwable throwable = this.error;

        Logger.Companion companion = Logger.Companion;
        companion.error("CrashesRepository", "Crashes get session error", throwable);

        return Unit.INSTANCE;
    }
}
