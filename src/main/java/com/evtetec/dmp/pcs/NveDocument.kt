package com.evtetec.dmp.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Only playlist may be absent; ads and buffer are required by the adapter.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NveDocument(
    val playlist: Playlist?,
    val ads: Ads,
    val buffer: Buffer
)
