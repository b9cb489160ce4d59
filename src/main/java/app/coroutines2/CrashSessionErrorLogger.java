package app.coroutines2;

import coroutine.Continuation2;

import lambda.SuspendLambda;

import functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.design.kotlinintrinsics.Intrinsics;

import core.Unit;

import ru.telvolin.analytics.sdk.logger.Logger;

/**
 * Three-argument suspend lambda (collector, throwable, continuation) that logs the throwable under
 * the CrashesRepository tag and finishes with Unit.
 */
public final class CrashSessionErrorLogger extends SuspendLambda implements Function3 {
    public Throwable error;
    public CrashSessionErrorLogger(Continuation2 continuation) {

        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // Each call gets its own instance, so calls never share the error field.
        CrashSessionErrorLogger crashSessionErrorLogger = new CrashSessionErrorLogger((Continuation2) continuation);
        crashSessionErrorLogger.error = (Throwable) throwable;
        Unit unit = Unit.INSTANCE;
        return crashSessionErrorLogger.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; nothing here suspends, so the result is always Unit.
        Intrinsics.throwOnFailure(resumeResult);
        Throwable throwable = this.error;

        Logger.Companion companion = Logger.Companion;
        companion.error("CrashesRepository", "Crashes get session error", throwable);

        return Unit.INSTANCE;
    }
}
