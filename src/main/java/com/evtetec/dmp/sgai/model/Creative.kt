/*
 * Models one creative parsed from JSON: provideVideo picks its playable video, and
 * provideInteractiveAd builds an InteractiveAd for interactive instream creatives, taking the
 * media id from that video.
 */
package com.evtetec.dmp.sgai.model

import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.evtetec.dmp.sgai.util.RawJsonString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Creative(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "sub-class")
    val subClass: String? = null,

    @Json(name = "format")
    val format: String? = null,

    @Json(name = "dml")
    val dml: RawJsonString? = null,

    @Json(name = "assets")
    val assets: List<CreativeAsset>? = null,

    @Json(name = "video")
    val video: Video? = null,

    @Json(name = "videos")
    val videos: List<Video>? = null,

    @Json(name = "tracking-events")
    val trackings: List<Tracking>? = null
)
{
    fun provideVideo(): Video?
    {
        // A null subClass fails both tests and falls through to the list. A matching subClass
        // returns video even when it is null, without trying videos.
        if(subClass.equals(".InstreamDxcCreative", true) ||
            subClass?.endsWith(".VideoCreative", true) == true) {
            return video
        }

        return videos?.firstOrNull()
    }

    fun provideInteractiveAd(): InteractiveAd? {

        // Each ?: return null exits before construction, so null results if id, media id, format
        // or dml is missing, or if subClass is anything other than .InstreamDxcCreative (a
        // .VideoCreative, for example); assets and trackings default to empty lists.
        return InteractiveAd(
            creativeId = id ?: return null,
            mediaId = provideVideo()?.mediaID ?: return null,
            subClass = subClass?.let {
                if (it.equals(".InstreamDxcCreative", true)) it else null
            } ?: return null,
            format = format ?: return null,
            dml = dml?.value ?: return null,
            assets = assets ?: listOf(),
            trackingEvents = trackings ?: listOf()
        )
    }
}
