/*
 * Passes all four arguments unchanged to the repository and returns its answer as the report
 * result.
 */
package usecase

import config.fetch.ProtectorSpamRepository

class ProtectorSpamSendNumberUseCaseImpl(private val repository: ProtectorSpamRepository) : ProtectorSpamSendNumberUseCase {
    override suspend fun invoke(source: String, number: String, date: Long, flag: Boolean): Boolean =
        repository.sendNumber(source, number, date, flag)
}
