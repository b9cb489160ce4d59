package app.device

import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.DeviceIdResult
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FingerprintFetcher(private val repository: AutoDataRepositoryImpl) {

    /**
     * Resumes with whatever the V_5 request hands to its callback. If starting the request throws,
     * it resumes with null instead of propagating the exception.
     */
    suspend fun fetch(): DeviceIdResult? = suspendCancellableCoroutine { continuation ->
        var result: DeviceIdResult? = null
        try {
            FingerprinterFactory.create(repository.context).getDeviceId(
                Fingerprinter.Version.V_5
            ) { continuation.resume(it) }
        } catch (e: Exception) {
            continuation.resume(result)
        }

    }
}
