/*
 * Runs the two middle steps of IntegrityManager.fetchToken, with kind choosing the step. Kind 1
 * turns an IntegrityNonce into a token request, posts it to the client's handler thread and
 * returns the pending TokenResponse task. Kind 0 takes that response and passes its token to a
 * MessageTask on the manager's taskExecutor.
 */
package integrity;

import android.os.Handler;
import android.util.Base64;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityServiceException;
import com.google.common.base.l_2;

import tokenrequest.TokenRequestBuilder;

import playintegrity.IntegrityClient;
import playintegrity.TokenRequest;
import playintegrity.TokenResponse;
import playintegrity.IntegrityTokenTask;

import playcore.IntegrityRequestRunnable;
import playcore.TaskHandler;

import messaging.MessageTask;

import java.util.concurrent.Executor;

public final class IntegrityTokenContinuation implements SuccessContinuation {
    /**
     * A value of 0 expects a TokenResponse and any other value expects an IntegrityNonce; a
     * mismatched param makes the cast throw.
     */
    public final int kind;
    public final IntegrityManager owner;

    public IntegrityTokenContinuation(IntegrityManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Task then(Object param) {
        IntegrityManager owner = this.owner;
        switch (kind) {
            case 0: {
                TokenResponse integrityTokenResponse = (TokenResponse) param;
                l_2 tokenHolder = new l_2(integrityTokenResponse.token, 2);
                MessageTask messageTask = new MessageTask(2, owner, tokenHolder);
                Executor executor = owner.taskExecutor;
                // The job runs on taskExecutor, and its result becomes the input of the next step
                // in the chain.
                return Tasks.call(executor, messageTask);
            }
            default: {
                IntegrityNonce integrityNonce = (IntegrityNonce) param;
                // A non-numeric appId throws NumberFormatException here, which fails this step's
                // task.
                Long cloudProjectNumber = Long.parseLong(owner.appId);
                String encodedNonce = integrityNonce.nonce;
                if (encodedNonce == null) {
                    throw new NullPointerException("Null nonce");
                }
                TokenRequestBuilder tokenRequestBuilder = new TokenRequestBuilder(7);
                tokenRequestBuilder.nonce = encodedNonce;
                tokenRequestBuilder.cloudProjectNumber = cloudProjectNumber;
                TokenRequest integrityTokenRequest = new TokenRequest(encodedNonce, cloudProjectNumber);
                IntegrityClient integrityClient = owner.component.client;
                TaskHandler requestHandler = integrityClient.taskHandler;
                Task task;
                byte[] rawNonce;

                // Without a handler the request is never sent, and the step fails with code -2.
                if (requestHandler == null) {
                    task = Tasks.forException(new IntegrityServiceException(-2, null));
                } else {
                    try {
                        // Flags 10 are Base64.URL_SAFE | NO_WRAP, so the nonce must be URL-safe
                        // Base64. Otherwise the step returns a failed task with code -13 instead
                        // of throwing.
                        rawNonce = Base64.decode(encodedNonce, 10);
                    } catch (IllegalArgumentException iae) {
                        return Tasks.forException(
                                new IntegrityServiceException(-13, iae));
                    }
                    Object[] parameters = new Object[] { integrityTokenRequest };
                    integrityClient.logger.log("requestIntegrityToken(%s)", parameters);
                    // The returned task stays pending until this source is completed; the source
                    // is handed to both the request task and the posted runnable.
                    TaskCompletionSource<TokenResponse> taskCompletionSource =
                            new TaskCompletionSource<>();
                    IntegrityTokenTask integrityTokenTask = new IntegrityTokenTask(integrityClient, taskCompletionSource, rawNonce, cloudProjectNumber, taskCompletionSource, integrityTokenRequest);
                    IntegrityRequestRunnable integrityRequestRunnable = new IntegrityRequestRunnable(requestHandler, taskCompletionSource, taskCompletionSource, integrityTokenTask);
                    Handler handler = requestHandler.getHandler();
                    handler.post(integrityRequestRunnable);
                    task = taskCompletionSource.getTask();
                }

                return task;
            }
        }

    }
}
