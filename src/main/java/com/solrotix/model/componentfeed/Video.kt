/*
 * Holds one video's metadata with every field optional, and at construction derives the preferred
 * progressive and source URLs and a duration in milliseconds.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class Video (
    val description: String? = null,
    val contentURLs: List<String>? = null,
    @Json(name = "duration")
    val durationSeconds: Int? = null,
    val headline: String? = null,
    val id: Long? = null,
    val links: Links? = null,
    val posterImage: String? = null,
    val share: Share? = null,
    val thumbnail: String? = null,
    val tracking: Tracking? = null,
    val cerebroId: String? = null,
    val link: String? = null,
    val adFreeLink: String? = null
) {
    /**
     * Nested links win; link is used only when any step of that chain is null.
     */
    val progressiveLink: String? = links?.mobile?.progressiveDownload?.href ?: link
    val sourceLink: String? = links?.mobile?.source?.href ?: adFreeLink
    /**
     * A duration of 90 seconds gives 90000, and a null duration stays null.
     */
    val durationMillis: Long? = durationSeconds?.let { TimeUnit.SECONDS.toMillis(durationSeconds.toLong()) }
}
