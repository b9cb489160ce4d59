package app.device

import com.fingerprintjs.android.fingerprint.Fingerprinter
import fingerprinting.DataModule
import identity.DataModuleFactory
import identity.DeviceIdentifiers
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FingerprintFetcher(private val repository: AutoDataRepositoryImpl) {

    /**
     * Resumes with whatever the V_5 request hands to its callback. If starting the request throws,
     * it resumes with null instead of propagating the exception.
     */
    suspend fun fetch(): DeviceIdentifiers? = suspendCancellableCoroutine { continuation ->
        var result: DeviceIdentifiers? = null
        try {
            DataModule.request(
                DataModuleFactory.create(repository.context),
                Fingerprinter.Version.V_5
            ) { continuation.resume(it) }
        } catch (e: Exception) {
            continuation.resume(result)
        }

    }
}
