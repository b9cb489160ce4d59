package com.telvolin.who_calls.worker

import json.JsonField

/**
 * Response envelope; only body is readable outside, the other fields stay private.
 */
data class FullFileLinkResponse(
    @JsonField("body") val body: FullFileLinkBody? = null,
    @JsonField("code") private val code: Int? = null,
    @JsonField("message") private val message: String? = null,
    @JsonField("isOk") private val isOk: Boolean? = null
)
