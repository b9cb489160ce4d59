/*
 * Implements the crash repository by combining a cache of crashes, a source of uncaught exceptions
 * and a background job. getAll reads straight from the cache, and updateConfig passes settings on
 * to the uncaught exceptions source. startCollect and stopCollect flip one atomic flag and turn
 * collection on or off. stopCollect does nothing unless a startCollect has set the flag since the
 * last stop. Starting also launches, on the io dispatcher, a coroutine that runs
 * SessionFlowCollectJob.collectNewestActiveSessions for this repository.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.Iterator;

import renlatro.CrashConfiguration;

import kotlinx.coroutines.JobKt;

import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider;
import ru.telvolin.analytics.sdk.crashes.CrashesRepository;
import ru.telvolin.analytics.sdk.crashes.files.CachedCrashesDataSource;
import ru.telvolin.analytics.sdk.crashes.uncaughtexceptions.UncaughtExceptionsDataSource;
import ru.telvolin.analytics.sdk.logger.Logger;
import ru.telvolin.analytics.sdk.session.data.dao.SessionDao;

import kotlinx.coroutines.Job;

public final class CrashesRepositoryImpl implements CrashesRepository {
    public final DispatcherProvider dispatchers;
    public final CachedCrashesDataSource cachedCrashesSource;
    public final UncaughtExceptionsDataSource uncaughtExceptionsSource;
    public final SessionDao sessionDao;
    /**
     * Assigned only by startCollect and read by stopCollect; it stays null until collection is
     * first started.
     */
    public Job activeSessionJob;
    /**
     * Starts false; compareAndSet on it lets only one of several concurrent startCollect calls, or
     * stopCollect calls, do the work.
     */
    public final AtomicBoolean collecting;

    public CrashesRepositoryImpl(DispatcherProvider dispatcherProvider, CachedCrashesDataSource cachedCrashesDataSource, UncaughtExceptionsDataSource uncaughtExceptionsDataSource, SessionDao sessionDao) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatchers");
        Intrinsics.checkNotNullParameter(cachedCrashesDataSource, "cachedCrashesSource");
        
        Intrinsics.checkNotNullParameter(uncaughtExceptionsDataSource, "uncaughtExceptionsSource");
        Intrinsics.checkNotNullParameter(sessionDao, "sessionDao");
        
        this.dispatchers = dispatcherProvider;
        this.cachedCrashesSource = cachedCrashesDataSource;
        this.uncaughtExceptionsSource = uncaughtExceptionsDataSource;
        this.sessionDao = sessionDao;
        this.collecting = new AtomicBoolean(false);
    }

    @Override // ru.telvolin.analytics.sdk.crashes.CrashesRepository
    public final Object getAll(Continuation continuation) {
        
        // The caller's continuation is passed through, so the result may be the suspended marker
        // rather than a value.
        return this.cachedCrashesSource.fetchAll(continuation);
    }

    @Override // ru.telvolin.analytics.sdk.crashes.CrashesRepository
    public final void startCollect() {
        Logger.Companion companion = Logger.Companion;
        companion.d("CrashesRepository", "startCollect");
        // Only starts when not already collecting
        if (this.collecting.compareAndSet(false, true)) {
            this.uncaughtExceptionsSource.startCollect();
            companion.d("CrashesRepository", "Start active session flow");
            
            // A new parent Job plus the io dispatcher forms a scope of its own, separate from the
            // caller's lifetime; each successful start builds a new scope and replaces the stored
            // job.
            this.activeSessionJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(this.dispatchers.io())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SessionFlowCollectJob(this).collectNewestActiveSessions(continuation));
        }
    }

    @Override // ru.telvolin.analytics.sdk.crashes.CrashesRepository
    public final void stopCollect() {
        Logger.Companion.d("CrashesRepository", "stopCollect");
        // Acts only if collection was on, so a stop without a prior start just logs.
        if (this.collecting.compareAndSet(true, false)) {
            Job jobHandle = this.activeSessionJob;
            // A null job here ends in an UninitializedPropertyAccessException that names
            // "sessionIdJob".
            if (jobHandle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionIdJob");
                throw null;
            }
            // Only the children of the launched job are cancelled; the job object itself is not
            // cancelled here.
            Iterator<Job> it = jobHandle.getChildren().iterator();
            while (it.hasNext()) {
                Job childJob = (Job) it.next();
                childJob.cancel(null);
            }
            // The uncaught exceptions source is stopped after the child jobs are cancelled, the
            // reverse of the start order.
            this.uncaughtExceptionsSource.stopCollect();
        }
    }

    @Override // ru.telvolin.analytics.sdk.crashes.CrashesRepository
    public final void updateConfig(CrashConfiguration crashConfiguration) {
        Intrinsics.checkNotNullParameter(crashConfiguration, "config");
        this.uncaughtExceptionsSource.updateConfig(crashConfiguration);
    }
}
