package app.appset

import android.content.Context
import com.google.android.gms.appset.AppSet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.telvolin.analytics.sdk.autodata.appset.AppSetDataSource

/**
 * Reads the app set id from Play services. A failed request gives an empty string. The listeners
 * run on the thread that completes the request, not on the main thread.
 */
class AppSetDataSourceImpl(private val context: Context) : AppSetDataSource {

    override suspend fun getAppSetId(): String = suspendCancellableCoroutine { continuation ->
        try {
            AppSet.getClient(context).appSetIdInfo
                .addOnSuccessListener(Runnable::run) { continuation.resume(it.id) }
                .addOnFailureListener(Runnable::run) { continuation.resume("") }
        } catch (e: Exception) {
            continuation.resume("")
        }
    }
}
