/*
 * Gson model of the body of a full-file-link reply; each field defaults to null, and only lastUi
 * and fullFileLink are readable outside it.
 */
package com.telvolin.who_calls.worker

import com.google.gson.annotations.SerializedName

data class FullFileLinkBody(
    @SerializedName("last_ui") val lastUi: String? = null,
    @SerializedName("filesize") private val fileSize: String? = null,
    @SerializedName("rowcount") private val rowCount: String? = null,
    @SerializedName("filehash") private val fileHash: String? = null,
    @SerializedName("fullfilelink") val fullFileLink: String? = null
)
