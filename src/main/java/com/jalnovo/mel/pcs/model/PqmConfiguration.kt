/*
 * Wraps one required PqmDocument under the JSON key "document".
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PqmConfiguration internal constructor(
    val document: PqmDocument,
)
