package app.session2

import kotlinx.coroutines.withContext

/**
 * Runs getOrCreateSession on the io dispatcher and returns its result to the caller's context.
 */
internal suspend fun SessionControllerImpl.ioSession() = withContext(dispatchers.io()) {
    getOrCreateSession()
}
