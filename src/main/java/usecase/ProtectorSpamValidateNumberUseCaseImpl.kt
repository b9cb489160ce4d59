/*
 * Normalizes the typed number, then requires the whole result to be exactly ten digits; a null
 * result counts as invalid. For example, nine digits fail.
 */
package usecase

import app.phone.PhoneNumberFormatter
import validation.PhoneNumberValidator

/** The national part of the number (without a leading 7 or 8) must match PhoneNumberValidator. */
class ProtectorSpamValidateNumberUseCaseImpl(private val phoneFormattingUtil: PhoneNumberFormatter) : ProtectorSpamValidateNumberUseCase {
    override fun invoke(number: String): Boolean =
        PhoneNumberValidator.numberRegex.matches(PhoneNumberFormatter.normalizeNumber(number, false) ?: "")
}
