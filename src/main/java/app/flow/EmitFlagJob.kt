/*
 * Hands the enabled flag to the source's clickListener through its emit call.
 */
package app.flow

internal suspend fun emitFlag(source: RoundButtonBase, enabled: Boolean) {
    source.clickListener.emit(enabled)
}
