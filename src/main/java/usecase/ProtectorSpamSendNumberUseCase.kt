/*
 * A single suspending call; the caller waits for the report result.
 */
package usecase

/** Reports a number as spam; true when the server accepted it. */
interface ProtectorSpamSendNumberUseCase {
    suspend operator fun invoke(source: String, number: String, date: Long, flag: Boolean): Boolean
}
