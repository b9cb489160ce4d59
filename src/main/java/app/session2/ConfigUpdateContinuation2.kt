/*
 * Publishes a session id to crossLinkRequestsFlow for its collectors.
 */
package app.session2

internal suspend fun SessionControllerImpl.sendCrossLinkRequest(sessionId: String) {
    crossLinkRequestsFlow.emit(sessionId)
}
