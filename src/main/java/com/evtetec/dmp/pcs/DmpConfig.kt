/*
 * Wraps one required DmpDocument found under the JSON key "document".
 */
package com.evtetec.dmp.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DmpConfig(
    val document: DmpDocument
)
