/*
 * Suspending callable returning the error events repository's not-sent events.
 */
package emitter

internal class NotSentEventsLoader(
    private val emitter: EventEmitter
) {
    suspend operator fun invoke() = emitter.errorEventsRepository.getNotSentEvents()
}
