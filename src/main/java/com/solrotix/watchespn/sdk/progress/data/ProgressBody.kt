/*
 * Holds the progress record exchanged with the progress endpoints; every field is nullable, and
 * swid maps to the JSON key "id".
 */
package com.solrotix.watchespn.sdk.progress.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressBody(
    @Json(name = "id") val swid: String?,
    val bu: Int?,
    val contentId: String?,
    val seriesId: String?,
    val contentSource: Int?,
    val progress: String?,
    val complete: Boolean?,
    val source: String?,
    val hidden: Boolean?,
)
