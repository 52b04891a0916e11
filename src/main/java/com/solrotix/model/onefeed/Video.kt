/*
 * Holds one video entry whose Moshi adapter is generated from the class. Every property is
 * nullable and defaults to null, so a key missing from the JSON stays null. The getters derive
 * stream URLs and a millisecond duration from the decoded fields.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class Video(
    val blackedOut: Boolean? = null,
    val colorPrimary: String? = null,
    val description: String? = null,
    val deviceRestrictions: DeviceRestrictions? = null,
    val contentURLs: List<String>? = null,
    val dtcEvent: Boolean? = null,
    @Json(name = "duration") internal val durationSeconds: Int? = null,
    val headline: String? = null,
    val id: Long? = null,
    val links: Links? = null,
    val liveStream: Boolean? = null,
    val minimumNetworkBucketForAutoplay: Int? = null,
    val note: String? = null,
    val posterImage: String? = null,
    val share: Share? = null,
    val supportsAutoplay: Boolean? = null,
    val thumbnail: String? = null,
    val timeRestrictions: TimeRestrictions? = null,
    val tracking: Tracking? = null,
    val watchEvent: Boolean? = null,
    val cerebroId: String? = null
){
    /**
     * Follows links, then mobile, then source, then href, and yields null as soon as any step is
     * null.
     */
    val adFreeStreamUrl: String?
        get() = links?.mobile?.source?.href
    /**
     * Reads the href of the mobile progressive-download link, with the same null chaining.
     */
    val adStreamUrl: String?
        get() = links?.mobile?.progressiveDownload?.href

    /**
     * The JSON key "duration" fills durationSeconds. A value of 90 gives 90000 here, and a missing
     * duration stays null.
     */
    val durationMilliseconds: Long?
        get() = durationSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
}
