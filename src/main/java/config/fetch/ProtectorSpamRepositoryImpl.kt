/*
 * The repository form of the spam report: each call builds fresh FetchSettings with the default
 * signer and runs one ConfigFetchJob in withContext on the injected dispatcher.
 */
package config.fetch

import app.session.CallerIdProvider
import com.telvolin.who_calls.base.EmptyMarker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Sends each report with ConfigFetchJob over [protectorSpamApi], on [dispatcher]. */
internal class ProtectorSpamRepositoryImpl(
    private val protectorSpamApi: ConfigApi,
    private val dispatcher: CoroutineDispatcher,
    private val applicationInfoHolder: EmptyMarker,
    private val uuidProvider: CallerIdProvider,
) : ProtectorSpamRepository {

    override suspend fun sendNumber(source: String, number: String, date: Long, flag: Boolean): Boolean =
        withContext(dispatcher) {
            // The job's result is cast to Boolean; any other result type throws
            // ClassCastException.
            ConfigFetchJob(date, FetchSettings(protectorSpamApi), number, source, flag)() as Boolean
        }
}
