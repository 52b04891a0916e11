/*
 * Data model for a config made of optional metadata and a required document.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class PqmConfig(
    val metadata: ConfigMetadata?,
    val document: PqmDocument
)
