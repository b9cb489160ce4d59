package app.device

import androidx.emoji2.text.n_2
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.DeviceIdResult
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import java.util.concurrent.ExecutorService
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds a one-line summary of the device identifiers, read from a data module created on the
 * repository's context.
 */
internal class DeviceIdsCollector(private val repository: AutoDataRepositoryImpl) {

    suspend fun collect(): String = suspendCancellableCoroutine<DeviceIdResult?> { continuation ->
            val dataModule = FingerprinterFactory.create(repository.context)

            var deviceIdentifiers: DeviceIdResult? = null
            try {
                val callback = { result: DeviceIdResult -> continuation.resume(result) }
                // The identifiers are read on the module's executor and handed to the callback
                (dataModule.executor as ExecutorService).execute(
                    n_2(2, callback, dataModule, Fingerprinter.Version.V_5)
                )
            } catch (e: Exception) {
                // If scheduling throws, the coroutine resumes with null, so every field in the
                // summary reads "null" instead of the call failing.
                continuation.resume(deviceIdentifiers)
            }
        }.run {
            "androidId:${this?.androidId}, deviceId:${this?.deviceId}, gsfId:${this?.gsfId}, mediaDrmId:${this?.mediaDrmId}"
        }
}
