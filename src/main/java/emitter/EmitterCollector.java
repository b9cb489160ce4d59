/*
 * Receives values from several emitter flows and writes them into the shared EventEmitter; the
 * kind given to the constructor chooses which flow an instance serves. Kinds 0 and 3 replace the
 * emitter or network configuration when a non-null value arrives. Kind 4 and every unlisted kind
 * turn a true time-to-send signal into a Sending state, on the error channel for kind 4 and the
 * common channel otherwise. Kinds 1 and 2 react to those states by cancelling the pending retry
 * job and then launching a sender job or a retry-timeout job on the emitter's IO scope. Each job
 * is stored in the emitter so the next state can cancel it.
 */
package emitter;

import emitterconfig.EmitterConfig;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import networkconfig.NetworkConfiguration;
import ru.telvolin.analytics.sdk.emitter.controller.EmitterState;
import ru.telvolin.analytics.sdk.logger.Logger;

public final class EmitterCollector implements FlowCollector {
    /**
     * Picks the branch in emit, collectTimeToSend and collectState. It is fixed for the life of
     * the instance, so one instance only ever handles one flow's value type.
     */
    public final int kind;
    /**
     * Shared state holder: this collector reads and replaces its config fields and its four job
     * slots.
     */
    public final EventEmitter emitter;

    public EmitterCollector(EventEmitter eventEmitter, int kind) {
        this.kind = kind;
        this.emitter = eventEmitter;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                EmitterConfig emitterConfig = (EmitterConfig) obj;
                Logger.Companion.v("EMITTER", "Emitter config collect new:" + emitterConfig + ", old:" + this.emitter.emitterConfig);
                // A null config is logged but otherwise ignored, so the emitter keeps its previous
                // configuration.
                if (emitterConfig != null) {
                    this.emitter.emitterConfig = emitterConfig;
                }
                return Unit.INSTANCE;
            case 1:
                return collectState((EmitterState) obj);
            case 2:
                return collectState((EmitterState) obj);
            case 3:
                NetworkConfiguration networkConfiguration = (NetworkConfiguration) obj;
                Logger.Companion.v("EMITTER", "Network config collect new:" + networkConfiguration + ", old:" + this.emitter.networkConfig);
                // Same rule as for the emitter config: null leaves networkConfig as it was.
                if (networkConfiguration != null) {
                    this.emitter.networkConfig = networkConfiguration;
                }
                return Unit.INSTANCE;
            case 4:
                return collectTimeToSend(((Boolean) obj).booleanValue(), continuation);
            default:
                return collectTimeToSend(((Boolean) obj).booleanValue(), continuation);
        }
    }

    /**
     * Kind 4 routes to errorStateChannel and every other kind to commonStateChannel. A false value
     * only logs and returns Unit. The channel emit may suspend, in which case the suspension
     * marker is handed back instead of Unit.
     */
    public final Object collectTimeToSend(boolean isTimeToSend, Continuation continuation) {
        switch (this.kind) {
            case 4:
                Logger.Companion.v("EMITTER", "Collect TimeToSendErrors:" + isTimeToSend);
                if (isTimeToSend) {
                    Object result = this.emitter.errorStateChannel.emit(EmitterState.Sending.INSTANCE, continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }
                break;
            default:
                Logger.Companion.v("EMITTER", "Collect TimeToSendEvents:" + isTimeToSend);
                if (isTimeToSend) {
                    Object result = this.emitter.commonStateChannel.emit(EmitterState.Sending.INSTANCE, continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Never suspends: the jobs it starts are launched into the emitter's IO scope, not awaited.
     * Kind 1 drives the common pipeline and any other kind drives the error pipeline, each
     * touching only its own pair of job fields.
     */
    public final Unit collectState(EmitterState emitterState) {
        switch (this.kind) {
            case 1: {
                Logger.Companion.v("EMITTER", "Collect CommonEmitterState:" + emitterState.getClass().getSimpleName());
                // The pending retry timeout is cancelled first, for every state including
                // Awaiting, so an older Retrying state cannot fire after a newer state has
                // arrived.
                Job retryJob = this.emitter.commonRetryJob;
                if (retryJob != null) {
                    retryJob.cancel(null);
                }
                if (emitterState instanceof EmitterState.Sending) {
                    // The earlier sender is cancelled before its slot is overwritten, so a new
                    // Sending state replaces the running send instead of running alongside it.
                    Job countJob = this.emitter.commonSendJob;
                    if (countJob != null) {
                        countJob.cancel(null);
                    }
                    Job sendJob = BuildersKt.launch(this.emitter.ioScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CommonEventsSender(this.emitter).invoke(cont));
                    this.emitter.commonSendJob = sendJob;
                    sendJob.start();
                } else if (emitterState instanceof EmitterState.Retrying) {
                    Job countJob = this.emitter.commonSendJob;
                    if (countJob != null) {
                        countJob.cancel(null);
                    }
                    // Retrying stops the current sender and starts commonRetryTimeoutJob with this
                    // state's retry time. The job is kept in commonRetryJob so the next state
                    // cancels it.
                    long sendRetryTime = ((EmitterState.Retrying) emitterState).getSendRetryTime();
                    Job timeoutJob = BuildersKt.launch(this.emitter.ioScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CommonRetryTimeoutJobKt.commonRetryTimeoutJob(this.emitter, sendRetryTime, cont));
                    this.emitter.commonRetryJob = timeoutJob;
                    timeoutJob.start();
                } else if (emitterState instanceof EmitterState.Awaiting) {
                }
                return Unit.INSTANCE;
            }
            default: {
                // Mirrors kind 1 for the error pipeline, using errorRetryJob, errorSendJob,
                // ErrorEventsSender and errorRetryTimeoutJob.
                Logger.Companion.v("EMITTER", "Collect ErrorEmitterState:" + emitterState.getClass().getSimpleName());
                Job retryJob = this.emitter.errorRetryJob;
                if (retryJob != null) {
                    retryJob.cancel(null);
                }
                if (emitterState instanceof EmitterState.Sending) {
                    Job countJob = this.emitter.errorSendJob;
                    if (countJob != null) {
                        countJob.cancel(null);
                    }
                    // Unlike CommonEventsSender, ErrorEventsSender is invoked with the coroutine
                    // scope as well as the continuation.
                    Job sendJob = BuildersKt.launch(this.emitter.ioScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ErrorEventsSender(this.emitter).invoke(scope, cont));
                    this.emitter.errorSendJob = sendJob;
                    sendJob.start();
                } else if (emitterState instanceof EmitterState.Retrying) {
                    Job countJob = this.emitter.errorSendJob;
                    if (countJob != null) {
                        countJob.cancel(null);
                    }
                    long sendRetryTime = ((EmitterState.Retrying) emitterState).getSendRetryTime();
                    Job timeoutJob = BuildersKt.launch(this.emitter.ioScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ErrorRetryTimeoutJobKt.errorRetryTimeoutJob(this.emitter, sendRetryTime, cont));
                    this.emitter.errorRetryJob = timeoutJob;
                    timeoutJob.start();
                } else if (emitterState instanceof EmitterState.Awaiting) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
