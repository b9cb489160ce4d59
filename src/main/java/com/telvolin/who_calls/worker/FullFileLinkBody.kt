package com.telvolin.who_calls.worker

import json.JsonField

/**
 * Every field is optional and stays null when its JSON key is absent.
 */
data class FullFileLinkBody(
    @JsonField("last_ui") val lastUi: String? = null,
    @JsonField("filesize") private val fileSize: String? = null,
    @JsonField("rowcount") private val rowCount: String? = null,
    @JsonField("filehash") private val fileHash: String? = null,
    @JsonField("fullfilelink") val fullFileLink: String? = null
)
