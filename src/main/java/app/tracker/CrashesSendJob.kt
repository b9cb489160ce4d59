/*
 * Reads the cached crash records and turns each one into an error-tracking envelope carrying its
 * stack trace, file name and cached session values. Each envelope is then stored by a
 * StoreEventCoroutine launched on the tracker's scope.
 */
package app.tracker

import app.analytics.EventEnvelope
import app.analytics.MmEvent2
import app.analytics.Meta
import app.analytics.Session
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Sends cached crashes as error tracking events.
 */
internal suspend fun sendCrashes(
    tracker: DefaultTrackerController
) {
    // A null list from getAll makes every later step a no-op through the safe calls, so nothing is
    // logged per item or stored.
    val crashList = tracker.crashesRepository.getAll()
    Logger.d("TrackerController", "Tracker crashes size:" + crashList?.size)
    crashList?.map { item ->
        val dt = item.timestamp
            ?: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
                .format(Date())
        val mmEvent = MmEvent2(
            dt,
            "error_tracking",
            ETypeInternal.Error().value,
            null, null,
            item.stackTrace,
            hashMapOf("ma_cr_fn" to item.fileName), 24
        )
        // A missing cachedSid becomes an empty string and a missing devSc becomes 0.
        EventEnvelope(
            mmEvent,
            Meta(
                Session(
                    item.cachedSid ?: "",
                    item.devSc ?: 0, 6
                ), null, 111
            )
        )
    }?.map { abstractEvent ->
        Logger.d("TrackerController", "Tracker crashEvent:$abstractEvent")
        // Each store runs in its own coroutine, so sendCrashes returns without waiting for any
        // crash to be stored.
        tracker.scope().launch {
            StoreEventCoroutine(tracker, abstractEvent).invoke()
        }
    }
}
