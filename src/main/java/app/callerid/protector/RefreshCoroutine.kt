package app.callerid.protector

/**
 * Передаёт [request] в stateStore владельца.
 */
class RefreshCoroutine(
    private val owner: CallerIdViewModel,
    private val request: CallerIdRequest,
) {

    suspend operator fun invoke() {
        // Every call emits the same request instance again.
        owner.stateStore.emit(request)
    }
}
