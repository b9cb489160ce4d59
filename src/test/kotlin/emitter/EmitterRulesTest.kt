/*
 * Checks calculateNotSendEventCount, which gives how many stored events the emitter should send
 * now, and nextDelay, which gives the wait before a retry. The count helper fixes the usual case:
 * an awaiting emitter on Wi-Fi with the default config. Each assertion varies a single input.
 */
package emitter

import delay.nextDelay
import networkconfig.NetworkConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.telvolin.analytics.sdk.emitter.controller.EmitterState
import ru.telvolin.analytics.sdk.network.manager.NetworkConnectionType

/** The rules the emitter sends by: when a batch goes, and how long a failed one waits. */
class EmitterRulesTest {
    // mask 1022: every default (batch 50, min errors 1), traffic on
    private val config = NetworkConfiguration("flow", 1022, true)

    /**
     * minCount defaults to the batch size, so passing minErrorsInCache applies the error-cache
     * threshold instead.
     */
    private fun count(
        source: Int,
        idled: Boolean = false,
        state: EmitterState? = EmitterState.Awaiting,
        network: NetworkConfiguration = config,
        connection: NetworkConnectionType = NetworkConnectionType.Wifi,
        minCount: Int = network.batchSize.count
    ) = calculateNotSendEventCount(source, idled, state, network, connection, minCount)

    @Test
    fun batchGoesWhenFullOrWhenIdle() {
        // 49 is one short of the batch of 50, so nothing goes; 50 sends all of them.
        assertEquals(0, count(49))
        assertEquals(50, count(50))
        assertEquals(3, count(3, idled = true))
        assertEquals(0, count(0, idled = true))
        // errors go as soon as the minimum in cache is reached
        assertEquals(1, count(1, minCount = config.minErrorsInCache))
    }

    @Test
    fun nothingGoesWhileBusyOffOrOffline() {
        assertEquals(0, count(60, state = EmitterState.Sending))
        assertEquals(0, count(60, state = EmitterState.Retrying(0)))
        assertEquals(0, count(60, network = NetworkConfiguration("flow", 510, false)))
        assertEquals(0, count(60, connection = NetworkConnectionType.None))
    }

    @Test
    fun retryDelayDoublesUpToTheMaximum() {
        // With no previous delay the minimum 30 is used, and 30 doubles to 60. 4800 would double
        // to 9600, so it is capped at 7200.
        assertEquals(30, nextDelay(null, 30, 7200))
        assertEquals(60, nextDelay(30, 30, 7200))
        assertEquals(7200, nextDelay(4800, 30, 7200))
        assertEquals(7200, nextDelay(7200, 30, 7200))
    }
}
