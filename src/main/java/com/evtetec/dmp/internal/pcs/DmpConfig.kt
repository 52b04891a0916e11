/*
 * Top-level config: optional metadata plus a required document.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DmpConfig(
    val metadata: ConfigMetadata?,
    val document: DmpDocument,
)
