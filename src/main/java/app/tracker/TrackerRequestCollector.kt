/*
 * Routes values from the tracker's long-running collections according to the kind fixed at
 * construction. Cross-platform strings become log envelopes that are stored on a launched
 * coroutine. A non-empty session id triggers fingerprint logging. Envelopes from eventProcessor
 * get auto data and a session, have their stack trace trimmed, and go to the emitter controller.
 */
package app.tracker

import app.analytics.EventEnvelope
import app.analytics.MmEvent2
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TrackerRequestCollector(
    private val tracker: DefaultTrackerController,
    private val kind: Int,
) : FlowCollector<Any?> {
    // kind 0: cross-platform requests, 1: new session ids, otherwise: events to process
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a non-String value throws ClassCastException out of
                // emit and ends that collection.
                val crossPlatform = value as String
                val abstractEvent = EventEnvelope(
                    MmEvent2(
                        null, "cross_platform",
                        ETypeInternal.Log().value,
                        null, crossPlatform, null, null, 105
                    )
                )
                Logger.d("TrackerController", "Tracker crossPlatformEvent:$abstractEvent")
                // Storing runs in a separate coroutine, so emit returns before the event is
                // stored.
                tracker.scope().launch {
                    StoreEventCoroutine(tracker, abstractEvent).invoke()
                }
            }
            1 -> {
                val sid = value as String
                Logger.d("TrackerController", "On new sid:$sid")
                sid.let {
                    // An empty sid is ignored. Every other value, including a repeated one, logs
                    // the fingerprint again.
                    if (it.isNotEmpty()) {
                        tracker.logFingerprint()
                    }
                }
            }
            else -> {
                handleProcessStart(value as EventEnvelope)
            }
        }
    }

    private suspend fun handleProcessStart(crossPlatform: EventEnvelope) {
        Logger.d("TrackerController", "Tracker on process start:$crossPlatform")
        // Auto data is added first, and attachSession then works on that enriched envelope.
        var abstractEvent2 = tracker.autoDataRepository.addAllData(crossPlatform)
        abstractEvent2 = tracker.attachSession(abstractEvent2)
        abstractEvent2.mmEvent.let { mmEvent ->
            val stackTrace = mmEvent.stackTrace
            if (stackTrace.isNotEmpty()) {
                // Trims the trace to stacktraceLength characters. For example, a limit of 100
                // keeps the first 100 of 250.
                mmEvent.stackTrace = stackTrace.slice(
                    0 until minOf(tracker.trackerConfig.stacktraceLength, stackTrace.length)
                )
            }
        }
        // While resumed is false, the processed event is only logged and is never appended to the
        // emitter controller.
        if (tracker.resumed.get()) {
            Logger.d("TrackerController", "Track $abstractEvent2")
            tracker.emitterEventController.append(abstractEvent2)
        }
        Logger.d("TrackerController", "Tracker on process finish:$abstractEvent2")
    }
}
