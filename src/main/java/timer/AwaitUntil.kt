/*
 * Returns at once if until has passed; otherwise sleeps in slices of at most step ms, rechecking
 * the clock: until 1000, now 970, step 20 sleeps 20 then 10.
 */
package timer

import kotlinx.coroutines.delay
import ru.telvolin.analytics.sdk.core.datetime.TimeSource

/**
 * Suspends until [timeSource] reaches [until] (ms), checking at most every [step] ms.
 */
suspend fun awaitUntil(until: Long, step: Long, timeSource: TimeSource) {
    var left = until - timeSource.now()
    while (left > 0) {
        delay(minOf(step, left))
        left = until - timeSource.now()
    }
}
