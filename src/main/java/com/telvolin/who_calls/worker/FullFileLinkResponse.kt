/*
 * Gson envelope of a full-file-link reply; only the nested body is public, while code, message and
 * isOk stay private.
 */
package com.telvolin.who_calls.worker

import com.google.gson.annotations.SerializedName

data class FullFileLinkResponse(
    @SerializedName("body") val body: FullFileLinkBody? = null,
    @SerializedName("code") private val code: Int? = null,
    @SerializedName("message") private val message: String? = null,
    @SerializedName("isOk") private val isOk: Boolean? = null
)
