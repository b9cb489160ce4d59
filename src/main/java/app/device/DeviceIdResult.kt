package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

/**
 * The device identifiers: ANDROID_ID, the Google Services Framework id (hex) and the Widevine
 * MediaDrm id (SHA-256, hex); each is empty when it can't be read. deviceId is the first of gsfId,
 * mediaDrmId and androidId that is set.
 */
internal class DeviceIdResult(val androidId: String, val gsfId: String, val mediaDrmId: String) {
    val deviceId: String = gsfId.ifEmpty { mediaDrmId.ifEmpty { androidId } }
}

@SuppressLint("HardwareIds")
internal fun readDeviceIds(context: Context): DeviceIdResult {
    val androidId = runCatching {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull().orEmpty()
    val gsfId = runCatching {
        context.contentResolver.query(
            Uri.parse("content://com.google.android.gsf.gservices"), null, null, arrayOf("android_id"), null
        )?.use { cursor ->
            if (cursor.moveToFirst() && cursor.columnCount >= 2) cursor.getString(1)?.toLong()?.toString(16) else null
        }
    }.getOrNull().orEmpty()
    val mediaDrmId = runCatching {
        val mediaDrm = MediaDrm(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"))
        try {
            mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
        } finally {
            @Suppress("DEPRECATION")
            mediaDrm.release()
        }
    }.getOrNull()?.let { id ->
        MessageDigest.getInstance("SHA-256").digest(id).joinToString("") { "%02x".format(it) }
    }.orEmpty()
    return DeviceIdResult(androidId, gsfId, mediaDrmId)
}
