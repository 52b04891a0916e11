/*
 * Holds one watch-progress record; the swid property maps to JSON key "id", and every field is
 * nullable without defaults.
 */
package com.solrotix.watchespn.progress.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressBody (
    @Json(name = "id")
    val swid: String?,
    val bu: Int?,
    val contentId: String?,
    val seriesId: String?,
    val contentSource: Int?,
    val progress: String?,
    val complete: Boolean?,
    val source: String?,
    val hidden: Boolean?,
)
