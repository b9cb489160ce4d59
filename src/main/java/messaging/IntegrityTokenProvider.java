/*
 * Hands out integrity tokens asynchronously. The constructor builds a g_2 backend and an h_2
 * throttle for the given app. It then runs an l0_2 job on blockingDispatcher that completes
 * initTask through a TaskCompletionSource. a() chains two further steps after that task, both on
 * the executor stored in blockingExecutor.
 */
package messaging;

import androidx.activity.f_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.internal.g_2;
import com.google.firebase.appcheck.internal.h_2;

import g.l0_2;

import java.util.concurrent.Executor;

public final class IntegrityTokenProvider implements p4.a_2 {
    public final Executor blockingExecutor;
    public final Executor executor;
    public final g_2 backend;
    public final h_2 throttle;
    public final Task initTask;
    public static final int DEFAULT_FLAG = 0;

    public IntegrityTokenProvider(k4.g_2 app, f5.a_2 heartbeatInfoProvider, Executor foregroundDispatcher, Executor blockingDispatcher, Executor liteDispatcher) {
        Preconditions.checkNotNull(app);
        this.backend = new g_2(app);
        this.blockingExecutor = foregroundDispatcher;
        this.executor = liteDispatcher;
        this.throttle = new h_2();
        if (heartbeatInfoProvider.get() != null) {
            f_2.u(heartbeatInfoProvider.get());
            throw null;
        }

        TaskCompletionSource initTokenSource = new TaskCompletionSource();
        blockingDispatcher.execute(new l0_2(11, app, initTokenSource));
        initTask = initTokenSource.getTask();
    }

    @Override
    public final Task a() {
        // onSuccessTask runs each step only after the previous task succeeds. If initialization or
        // the first step fails, the later steps are skipped and the returned task fails with that
        // exception.
        return this.initTask.onSuccessTask(
                this.blockingExecutor,
                new n0.b_2(
                        this,
                        10))
            .onSuccessTask(
                    this.blockingExecutor,
                    new com.google.firebase.concurrent.h_2(17
            ));
    }
}
