package config.fetch

import com.google.gson.annotations.SerializedName

/**
 * The spam_inform request body: the reported number (procId), the report source (platform), the
 * UTC time tag, the spam flag (state), the salt and the checksum over them.
 */
internal data class InformBody(
    @SerializedName("salt") val salt: String,
    @SerializedName("procId") val procId: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("state") val state: Boolean,
    @SerializedName("checksum") val checksum: String,
)
