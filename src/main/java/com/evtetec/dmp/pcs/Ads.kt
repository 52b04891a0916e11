package com.evtetec.dmp.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The ads section of the player configuration document: the settings for on-demand ads.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Ads(
    val vod: VodConfig
)
