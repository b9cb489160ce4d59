/*
 * Builds the debug analytics provider. Every public SDK call goes through
 * ReleaseMtsAnalyticsProvider, which is built from the same tracker, session and emitter
 * controllers, and the HiddenApi getters hand back the very objects passed to the constructor. So
 * a tool that inspects the session controller or the emitter through HiddenApi sees the same
 * instances the public methods drive. The constructor holds no logic, and config goes only to the
 * superclass, so this class does not keep it.
 */
package app.providers

import ru.telvolin.analytics.sdk.config.LibBuildConfig
import ru.telvolin.analytics.sdk.datasources.local.database.AnalyticsDatabase
import ru.telvolin.analytics.sdk.emitter.controller.EmitterEventController
import ru.telvolin.analytics.sdk.emitter.repositories.CommonEventsRepository
import ru.telvolin.analytics.sdk.emitter.repositories.ErrorEventsRepository
import ru.telvolin.analytics.sdk.network.repository.NetworkRepository
import ru.telvolin.analytics.sdk.preferences.repository.PreferenceRepository
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicimpl.HiddenApi
import ru.telvolin.analytics.sdk.session.SessionController
import ru.telvolin.analytics.sdk.session.SessionRepository
import ru.telvolin.analytics.sdk.tracker.TrackerController

/** The provider of debug builds: the release one, plus the SDK's internals for inspection. */
class DebugMtsAnalyticsProvider(
    private val buildConfig: LibBuildConfig,
    private val database: AnalyticsDatabase,
    private val emitterEventController: EmitterEventController,
    private val commonEventsRepository: CommonEventsRepository,
    private val errorEventsRepository: ErrorEventsRepository,
    private val networkRepository: NetworkRepository,
    private val preferenceRepository: PreferenceRepository,
    config: MtsAnalyticsConfig,
    private val sessionController: SessionController,
    private val sessionRepository: SessionRepository,
    private val trackerController: TrackerController
) : ReleaseMtsAnalyticsProvider(config, trackerController, sessionController, emitterEventController), HiddenApi {
    /**
     * Each getter returns the stored constructor argument itself, so anything changed through it
     * changes the live SDK state and not a separate copy.
     */
    override fun sessionController() = sessionController
    override fun database() = database
    override fun buildConfig() = buildConfig
    override fun preferenceRepository() = preferenceRepository
    override fun networkRepository() = networkRepository
    override fun commonEventsRepository() = commonEventsRepository
    override fun errorEventsRepository() = errorEventsRepository
    override fun trackerController() = trackerController
    override fun sessionRepository() = sessionRepository
    override fun emitterEventController() = emitterEventController
}
