/*
 * Sends cached analytics events to the server and keeps separate state for common events and error
 * events. Each side has a replayed state flow. updateCommonState or updateErrorState feeds it, and
 * so do the retry timeout jobs. For each side, combine merges that state with the repository's
 * unsent count, the idle flag, the network configuration and the connection type into one count
 * flow. Public calls such as append and the configuration updates only launch coroutines on
 * ioScope and return at once. Batch size follows the oversize level, which updateOversizeState
 * raises one step per oversize report and resets on a normal report.
 */
package emitter

import app.analytics.EventEnvelope
import android.util.Log
import delay.nextDelay
import emitterconfig.EmitterConfig
import app.design.kotlinintrinsics.EmitterEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mapper.toMessageRequest
import net.rentarex.Request2
import networkconfig.NetworkConfiguration
import ru.telvolin.analytics.sdk.autodata.AutoDataRepository
import ru.telvolin.analytics.sdk.core.coroutines.DispatcherProvider
import ru.telvolin.analytics.sdk.core.datetime.TimeSource
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController
import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.emitter.controller.EventsOversizeState
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository
import ru.telvolin.analytics.sdk.emitter.repositories.EmitterConfigRepository
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.network.manager.NetworkConnectionType
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository
import ru.telvolin.analytics.sdk.proto.ListMessageRequest
import ru.telvolin.analytics.sdk.publicapi.config.model.BatchSize

private const val TAG = "EMITTER"

/**
 * Потребитель, берущий ивенты из кэша в БД и отправляющий их на сервер
 */
internal class EventEmitter(
    internal val commonEventsRepository: CommonEventsRepository,
    internal val errorEventsRepository: ErrorEventsRepository,
    internal val emitterConfigRepository: EmitterConfigRepository,
    internal val autoDataRepository: AutoDataRepository,
    internal val networkRepository: NetworkRepository,
    internal val dispatchers: DispatcherProvider,
    internal val elapsedTimeSource: TimeSource,
    internal val timeSource: TimeSource
) : EmitterEventController {
    /**
     * Starts as a default NetworkConfiguration. updateNetworkConfiguration compares against it and
     * reads its flowId, and an empty flowId here lets the next config set one.
     */
    @JvmField internal var networkConfig = NetworkConfiguration()
    @JvmField internal var emitterConfig = EmitterConfig()
    /**
     * Replaced only by restartIdleJob, after the previous job has been cancelled and joined.
     */
    private var idleJob: Job? = null
    @JvmField internal var commonRetryJob: Job? = null
    @JvmField internal var errorRetryJob: Job? = null
    @JvmField internal var commonSendJob: Job? = null
    @JvmField internal var errorSendJob: Job? = null
    /**
     * True until idleTimeoutJob runs. That job sets it false for the idle timeout and back to true
     * when the wait ends.
     */
    internal val idleState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Escalation level read by oversizeBatchSize, starting at Normal.
     */
    internal val oversizeState: MutableStateFlow<EventsOversizeState> =
        MutableStateFlow(EventsOversizeState.Normal)
    /**
     * Holds the last delay returned by nextDelay, not a time, and is passed back into nextDelay on
     * the next failure. An Awaiting update sets it to null.
     */
    private var commonRetryAt: Long? = null
    private var errorRetryAt: Long? = null
    /**
     * Replay of 1 with no extra buffer, so a late collector gets the latest state, and emit can
     * suspend while a slow collector has not yet taken the previous value.
     */
    @JvmField internal val commonStateChannel = MutableSharedFlow<EmitterState>(1, 0, BufferOverflow.SUSPEND)
    internal val commonStateQueue = commonStateChannel.asSharedFlow()
    @JvmField internal val errorStateChannel = MutableSharedFlow<EmitterState>(1, 0, BufferOverflow.SUSPEND)
    internal val errorStateQueue = errorStateChannel.asSharedFlow()
    /**
     * Repeated counts from the repository are dropped before they reach combine.
     */
    private val commonEventsCountState: Flow<Int> =
        commonEventsRepository
            .getNotSendEventsCountFlow()
            .distinctUntilChanged()
    private val errorEventsCountState: Flow<Int> =
        errorEventsRepository
            .getNotSendEventsCountFlow()
            .distinctUntilChanged()
    /**
     * combine emits nothing until all five sources have produced a value, so no count appears
     * before the first state is emitted on commonStateChannel. Each count comes from
     * calculateNotSendEventCount, and repeated results are dropped.
     */
    internal val commonEventsCountFlow: Flow<Int> =
        combine(
            listOf(
                commonEventsCountState,
                idleState,
                commonStateQueue,
                networkRepository.networkConfigurationFlow,
                networkRepository.currentConnectionType
            )
        ) { arguments: Array<Any?> ->
            val sourceCount = arguments[0] as Int
            // The indices follow the order of the source list above. Reordering the sources
            // without changing these casts would throw ClassCastException.
            val idled = arguments[1] as Boolean
            val emitterState = arguments[2] as EmitterState?
            val networkConfig = arguments[3] as NetworkConfiguration
            val connectionType = arguments[4] as NetworkConnectionType
            calculateNotSendEventCount(
                sourceCount = sourceCount,
                isIdled = idled,
                emitterState = emitterState,
                networkConfig = networkConfig,
                connectionType = connectionType
            )
        }.distinctUntilChanged()

    internal val errorEventsCountFlow: Flow<Int> =
        combine(
            listOf(
                errorEventsCountState,
                idleState,
                errorStateQueue,
                networkRepository.networkConfigurationFlow,
                networkRepository.currentConnectionType
            )
        ) { arguments: Array<Any?> ->
            val sourceCount = arguments[0] as Int
            val idled = arguments[1] as Boolean
            val emitterState = arguments[2] as EmitterState?
            val networkConfig = arguments[3] as NetworkConfiguration
            val connectionType = arguments[4] as NetworkConnectionType
            // Same as the common flow, except that minCount comes from the combined network
            // configuration in this lambda, not from the networkConfig field.
            calculateNotSendEventCount(
                sourceCount = sourceCount,
                isIdled = idled,
                emitterState = emitterState,
                networkConfig = networkConfig,
                connectionType = connectionType,
                minCount = networkConfig.minErrorsInCache
            )
        }.distinctUntilChanged()

    init {
        Log.d(TAG, "Emitter init")
        // Each collector runs in its own newly built scope. The two launched with SupervisorJob
        // are also separate scopes, so no collector is cancelled together with another.
        ioScope.launch { emitterConfigCollector() }
        ioScope.launch { networkConfigCollector() }
        ioScope.launch { errorsStatusResetter() }
        CoroutineScope(SupervisorJob() + dispatchers.io()).launch { commonStatusResetter() }
        ioScope.launch { awaitingErrorsCollector() }
        CoroutineScope(SupervisorJob() + dispatchers.io()).launch { awaitingEventsCollector() }
        Log.d(TAG, "Emitter init complete")
    }

    override fun append(event: EventEnvelope) {
        // Returns before the event is handled. On the IO dispatcher, two appends are not
        // guaranteed to reach eventDispatcher in call order.
        ioScope.launch { eventDispatcher(event) }
    }

    override fun updateEmitterConfiguration(config: EmitterConfig) {
        // An equal config is skipped. Otherwise emitterConfigUpdater applies it later, after this
        // call has returned.
        if (emitterConfig == config) return
        ioScope.launch { emitterConfigUpdater(config) }
    }

    override fun updateNetworkConfiguration(config: NetworkConfiguration) {
        // Throws IllegalArgumentException for an empty flowId before any other check, even when
        // the rest of the config is unchanged.
        require(config.flowId.isNotEmpty()) {
            "FlowId is not initialized. " +
                "Please pass a not empty value to the MtsAnalyticsConfig(flowId = ...)"
        }

        // Compared before the flowId is pinned, so a config that differs only in flowId still
        // proceeds, with the old flowId restored below.
        if (networkConfig == config) return

        val oldFlowId = networkConfig.flowId
        val newFlowId = config.flowId

        // A set flowId is kept. For example, current "a" and incoming "b" give a copy of the
        // incoming config with flowId "a", while an empty current flowId accepts the new one.
        val updatedConfig = if (oldFlowId.isNotEmpty() && oldFlowId != newFlowId) {
            Logger.w(TAG, "Can't change existed flowId:$oldFlowId in runtime")
            with(config) {
                NetworkConfiguration(id, endPoint, oldFlowId, batchSize, forcedBatchSize, errorBatchSize, forceBatchSizeEventsLimit, minErrorsInCache, countRequest, networkTrafficEnabled)
            }
        } else {
            config
        }
        ioScope.launch { networkConfigUpdater(updatedConfig) }
    }

    /**
     * Serializes every event's payload into one ListMessageRequest and pairs its bytes with the
     * event ids in the same order. An empty list yields an empty message and no ids.
     */
    internal fun List<EmitterEvent>.buildRequest(): Request2 {
        val listMessageRequest =
            ListMessageRequest.newBuilder()
                .apply {
                    this@buildRequest.forEach { event ->
                        addMessageRequest(event.event.toMessageRequest())
                    }
                }.build()
                .also { toListMessageRequestProto ->
                    Logger.d(TAG, "toListMessageRequestProto $toListMessageRequestProto")
                }

        return Request2(
            listMessageRequest.toByteArray(),
            ArrayList(map { event -> event.eventId })
        )
    }

    /**
     * currentSize matters only in Normal. For example, with forceBatchSizeEventsLimit 100, 100
     * pending events choose forcedBatchSize and 99 choose batchSize. Medium and High ignore the
     * config and use BASIC and SINGLE.
     */
    internal fun oversizeBatchSize(
        config: NetworkConfiguration,
        currentSize: Int
    ): Int {
        return when (oversizeState.value) {
            EventsOversizeState.Medium -> BatchSize.BASIC.count

            EventsOversizeState.High -> BatchSize.SINGLE.count

            EventsOversizeState.Normal -> {
                return if (currentSize >= config.forceBatchSizeEventsLimit) {
                    config.forcedBatchSize.count
                } else {
                    config.batchSize.count
                }
            }
        }
    }

    /**
     * True clears the stored delay and emits Awaiting. False gets a delay from nextDelay, scales
     * it by 1000 onto timeSource's clock and emits Retrying with that absolute time; for example,
     * now 50_000 and delay 30 give 80_000.
     */
    internal suspend fun updateCommonState(isAwaited: Boolean) {
        if (isAwaited) {
            commonRetryAt = null
            Logger.v(TAG, "Emitter update common state:Awaiting")
            commonStateChannel.emit(EmitterState.Awaiting)
        } else {
            val diff =
                nextDelay(
                    commonRetryAt,
                    emitterConfig.defaultTimeoutSec,
                    emitterConfig.intervalTimeoutSec
                )
            val newCommonRetryAt = timeSource.now() + diff * 1000
            // the delay itself, not the retry time, is kept for the next calculation
            commonRetryAt = diff
            Logger.v(TAG, "Emitter update common state:Retrying, time:$newCommonRetryAt")
            commonStateChannel.emit(EmitterState.Retrying(newCommonRetryAt))
        }
    }

    /**
     * Mirrors updateCommonState on errorStateChannel with its own stored delay, so the common and
     * error delays advance independently.
     */
    internal suspend fun updateErrorState(isAwaited: Boolean) {
        if (isAwaited) {
            errorRetryAt = null
            Logger.v(TAG, "Emitter update error state:Awaiting")
            errorStateChannel.emit(EmitterState.Awaiting)
        } else {
            // As for common events, the delay itself is kept for the next calculation.
            val diff =
                nextDelay(
                    errorRetryAt,
                    emitterConfig.defaultTimeoutSec,
                    emitterConfig.intervalTimeoutSec
                )
            val newErrorRetryAt = diff * 1000 + timeSource.now()
            errorRetryAt = diff
            Logger.v(TAG, "Emitter update error state:Retrying, time:${newErrorRetryAt}")
            errorStateChannel.emit(EmitterState.Retrying(newErrorRetryAt))
        }
    }

    /**
     * Each oversize report raises the level one step, from Normal to Medium to High, and it stays
     * at High. A non-oversize report drops straight back to Normal, so reports of true, true,
     * false give Medium, High, Normal.
     */
    internal fun updateOversizeState(newEventsOversize: Boolean) {
        val oldOversize = oversizeState.value
        when {
            // already at the highest level
            newEventsOversize && oldOversize is EventsOversizeState.High -> Unit

            newEventsOversize && oldOversize is EventsOversizeState.Medium ->
                oversizeState.value = EventsOversizeState.High

            newEventsOversize && oldOversize is EventsOversizeState.Normal ->
                oversizeState.value = EventsOversizeState.Medium

            !newEventsOversize ->
                oversizeState.value = EventsOversizeState.Normal
        }
    }

    /**
     * Cancel then join makes the previous idle job finish before the new one starts, so its final
     * idleState write cannot land after the new job has set idleState to false.
     */
    internal suspend fun restartIdleJob() {
        Logger.v(TAG, "Idle job restart")
        idleJob?.cancel()
        idleJob?.join()
        idleJob = ioScope.launch { idleTimeoutJob() }.apply { start() }
    }

    /**
     * Builds a new scope with its own Job on every access, so jobs launched through it share no
     * parent, and cancelling one leaves the rest running.
     */
    @get:JvmName("ioScope")
    internal val ioScope: CoroutineScope
        get() = CoroutineScope(dispatchers.io())
}
