package app.device

/**
 * Builds a one-line summary of the device identifiers, read on the repository's context.
 */
internal class DeviceIdsCollector(private val repository: AutoDataRepositoryImpl) {

    suspend fun collect(): String = readDeviceIds(repository.context).run {
            "androidId:${this?.androidId}, deviceId:${this?.deviceId}, gsfId:${this?.gsfId}, mediaDrmId:${this?.mediaDrmId}"
        }
}
