package app.device

internal class FingerprintFetcher(private val repository: AutoDataRepositoryImpl) {

    /**
     * The device id of the repository's context (see [DeviceIdResult.deviceId]).
     */
    suspend fun fetch(): String? = readDeviceIds(repository.context).deviceId
}
