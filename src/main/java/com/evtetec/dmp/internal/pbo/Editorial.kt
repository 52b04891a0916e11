/*
 * JSON-mapped record of a label and its offset in milliseconds.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class Editorial(
    val label: String,
    val offsetMillis: Long
)
