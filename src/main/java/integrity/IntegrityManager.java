/*
 * Produces integrity tokens through a chain of Play services tasks. The constructor reads the
 * project number and context from the CoreApp and takes the IntegrityComponent from a process-wide
 * holder. fetchToken runs a MessageTask on taskExecutor whose result must be an IntegrityNonce. It
 * then runs two IntegrityTokenContinuation steps and a final step on callbackExecutor: kind 1
 * requests a TokenResponse from the nonce, and kind 0 passes the response token to another
 * MessageTask on taskExecutor. A failed step skips the rest and fails the returned task.
 */
package integrity;

import android.content.Context;

import androidx.appcompat.widget.w_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.internal.g_2;
import com.google.firebase.appcheck.internal.h_2;

import playintegrity.IntegrityComponent;
import playintegrity.IntegrityInstanceHolder;

import holders.ContextHolder;
import playcore.ComponentProvider;

import appcore.CoreApp;

import messaging.MessageTask;

import tokensource.IntegrityTokenSource;

import appcontext.CallableJob;

import java.util.concurrent.Executor;

public final class IntegrityManager implements IntegrityTokenSource {
    /**
     * The project number; the kind 1 continuation parses it as a long, so it must be numeric.
     */
    public final String appId;
    public final h_2 stateHolder;
    public final IntegrityComponent component;
    public final g_2 appCheckProvider;
    /**
     * callbackExecutor runs the success continuations, and taskExecutor runs the MessageTask jobs.
     */
    public final Executor callbackExecutor;
    public final Executor taskExecutor;

    public IntegrityManager(CoreApp firebaseApp, Executor executor, Executor executor2) {
        firebaseApp.checkNotDeleted();
        String appId = firebaseApp.options.projectNumber;
        firebaseApp.checkNotDeleted();
        Context appContext = firebaseApp.context;

        // The shared component holder is created once, from the application context when available
        w_2 integrityInstanceHolder;
        // Locking on the holder class means concurrent constructors create at most one holder;
        // later instances reuse it and never use their own context for it.
        synchronized (IntegrityInstanceHolder.class) {
            if (IntegrityInstanceHolder.instance == null) {
                ContextHolder contextHolder = new ContextHolder(0);
                Context applicationContext = appContext.getApplicationContext();
                if (applicationContext != null) {
                    appContext = applicationContext;
                }
                contextHolder.context = appContext;
                IntegrityInstanceHolder.instance = new w_2(appContext);
            }
            integrityInstanceHolder = IntegrityInstanceHolder.instance;
        }
        IntegrityComponent component = (IntegrityComponent)
                ((ComponentProvider) integrityInstanceHolder.f).get();
        g_2 appCheckProvider = new g_2(firebaseApp);
        h_2 stateHolder = new h_2();

        this.appId = appId;
        this.component = component;
        this.appCheckProvider = appCheckProvider;
        this.stateHolder = stateHolder;
        this.callbackExecutor = executor;
        this.taskExecutor = executor2;
    }

    @Override
    public Task fetchToken() {
        Executor executor1 = taskExecutor;
        CallableJob callableJob = new CallableJob(7);
        MessageTask messageTask1 = new MessageTask(1, this, callableJob);
        Task taskCall = Tasks.call(executor1, messageTask1);

        final IntegrityTokenContinuation tokenContinuation = new IntegrityTokenContinuation(this, 1);
        Executor executor = this.callbackExecutor;
        Task taskWithToken = taskCall.onSuccessTask(executor, tokenContinuation);

        IntegrityTokenContinuation tokenContinuation2 = new IntegrityTokenContinuation(this, 0);
        Task taskWithTokenAndResp = taskWithToken.onSuccessTask(executor, tokenContinuation2);

        com.google.firebase.concurrent.h_2 h2 = new com.google.firebase.concurrent.h_2(18);
        Task onSuccessTask = taskWithTokenAndResp.onSuccessTask(executor, h2);

        return onSuccessTask;
    }
}
