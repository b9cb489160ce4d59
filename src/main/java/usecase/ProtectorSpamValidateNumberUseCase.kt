/*
 * A synchronous, non-suspending check that returns a plain yes or no.
 */
package usecase

/** Whether a typed number is a complete phone number that can be reported. */
interface ProtectorSpamValidateNumberUseCase {
    operator fun invoke(number: String): Boolean
}
