package app.design.viewfinder

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build

/** Helpers that the SDK and the app call as statics. */
object ViewFinder {
    /** The name of this process (the package name in the main process). */
    @JvmStatic
    fun processName(context: Context): String =
        if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else context.packageName

    // event mapping
    /** The envelope's MessageRequest builder (AnalyticsEventCodec); the one mapping is mapper.toRequestBuilder. */
    @JvmStatic
    fun toRequestBuilder(event: app.analytics.EventEnvelope): ru.telvolin.analytics.sdk.proto.MessageRequest.Builder =
        mapper.toRequestBuilder(event)

    // sessions
    /** A stored `session` row as the session controller's model. */
    @JvmStatic
    fun toSession(entity: session2.SessionEntity): sessionmodel.Session =
        sessionmodel.Session(
            id = entity.sessionId,
            index = entity.sessionIndex,
            backgroundStart = entity.backgroundTimeStart,
            backgroundTimeout = entity.backgroundTimeout,
            fullSequence = entity.backgroundCount,
            isForeground = entity.isForeground,
            backgroundSequence = entity.sessionCountActionForCurrentSession,
            number = entity.sessionCountForDevice,
            eventCount = entity.eventIndexInSession,
            isActive = entity.isActive,
            lastActivityTime = entity.sessionActiveTime,
            activeTimeout = entity.sessionActiveTimeout,
            timeStart = entity.startTimestamp,
            lifetime = entity.lifetime,
        )

    /** The stored `session_config` row as a SessionConfiguration. */
    @JvmStatic
    fun toSessionConfiguration(entity: session2.SessionConfigEntity): app.session2.SessionConfiguration =
        app.session2.SessionConfiguration(entity.id, entity.backgroundTimeout, entity.activeTimeout, entity.lifetime)

    // network (emitter)
    /** True when the app may read the network state (ACCESS_NETWORK_STATE is granted). */
    @JvmStatic
    fun hasNetworkStatePermission(context: Context): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.ACCESS_NETWORK_STATE
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED

    // modal page
    /** The height of the activity's display in pixels; the modal page sizes its container from it. */
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
