/*
 * Turns each spam report into a suspend call: the settings are built once, on first use, and each
 * report runs a ConfigFetchJob on a dispatcher backed by the IO scheduler.
 */
package config.fetch

import android.content.Context
import app.provider.RetrofitFactory
import app.session.Configurator
import io.reactivex.Scheduler
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The spam_inform sender the spam-report view model uses: each report runs ConfigFetchJob on the
 * IO scheduler with the API RetrofitFactory builds.
 */
class ConfigFetcher(
    private val context: Context,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) {
    /**
     * Lazy, so the Retrofit API is built on the first report, not when the fetcher is created.
     */
    private val settings by lazy { FetchSettings(RetrofitFactory.provideRetrofit(Configurator())) }

    /**
     * Wraps the Rx scheduler as a coroutine dispatcher, so withContext runs the job on the
     * scheduler's threads.
     */
    private val ioDispatcher = Executor { ioScheduler.scheduleDirect(it) }.asCoroutineDispatcher()

    /**
     * Reports [digits] from [source] (the platform tag) at [timestamp] with the spam [state]; true
     * when the server accepted it.
     */
    suspend fun fetchNumberConfig(source: String, digits: String, timestamp: Long, state: Boolean): Boolean =
        withContext(ioDispatcher) {
            ConfigFetchJob(timestamp, settings, digits, source, state)() as Boolean
        }
}
