/*
 * Two optional parts, each defaulting to null when its key is absent.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Mobile(
    val progressiveDownload: ProgressiveDownload? = null,
    val source: Source? = null
)
