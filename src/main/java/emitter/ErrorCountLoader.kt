/*
 * Suspending callable returning the emitter's error events repository count.
 */
package emitter

internal class ErrorCountLoader(
    private val emitter: EventEmitter
) {
    suspend operator fun invoke() = emitter.errorEventsRepository.getCount()
}
