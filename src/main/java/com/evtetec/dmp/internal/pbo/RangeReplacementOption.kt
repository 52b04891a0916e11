package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Defaults apply when the JSON omits a field, via the synthetic defaults constructor.
 */
@JsonClass(generateAdapter = true)
@Keep
data class RangeReplacementOption @JvmOverloads constructor(
    val id: LiveInterstitialType = LiveInterstitialType.liveAvailProvider,
    val content: List<RangeReplacementOptionContent> = emptyList()
)
