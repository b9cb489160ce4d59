package app.gaid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ru.telvolin.analytics.sdk.autodata.gaid.GaidDataSource

/**
 * Reads the Google advertising id. The call blocks, so callers run it off the main thread; any
 * failure (no Play services, no connection) gives null.
 */
class GaidDataSourceImpl(private val context: Context) : GaidDataSource {

    override suspend fun getGaid(): String? =
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
}
