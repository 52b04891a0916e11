package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * When absent from JSON, playoutRequired becomes true and type adServiceContent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class RangeReplacementOptionContent @JvmOverloads constructor(
    val playoutRequired: Boolean = true,
    val type: RangeReplacementContentType = RangeReplacementContentType.adServiceContent
)
