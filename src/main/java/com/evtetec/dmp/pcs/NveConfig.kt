/*
 * Pairs a required NveDocument with optional ConfigMetadata, which defaults to null only when the
 * class is constructed directly.
 */
package com.evtetec.dmp.pcs

import androidx.annotation.Keep
import com.evtetec.dmp.internal.pcs.ConfigMetadata
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NveConfig(
    val document: NveDocument,
    val metadata: ConfigMetadata? = null
)
