/*
 * Converts a feed Video into player MediaData and share data, using empty strings for missing text
 * and URLs.
 */
package com.evtetec.mediaplayer.data

import com.evtetec.player.data.MediaData
import com.evtetec.player.data.TrackingData
import com.evtetec.share.Share
import com.solrotix.model.componentfeed.Video

/**
 * Nullable thumbnail and poster pass through. A null tracking object yields a TrackingData whose
 * four fields are all null.
 */
fun Video.toMediaData(): MediaData = MediaData(
    id = this.id.toString(),
    adStreamUrl = this.progressiveLink ?: "",
    adFreeStreamUrl = this.sourceLink ?: "",
    durationMilliseconds = this.durationMillis,
    title = this.headline ?: "",
    thumbnailUrl = this.thumbnail,
    posterImage = this.posterImage,
    share = this.toShare(),
    trackingData = TrackingData(
        coverageType = this.tracking?.coverageType,
        sportName = this.tracking?.sportName,
        leagueName = this.tracking?.leagueName,
        trackingName = this.tracking?.trackingName
    )
)

fun Video.toShare(): Share? {
    // A missing share feed gives null. Otherwise the link uses url, then fullURL, then an empty
    // string.
    return share?.let { sharingFeed ->
        val url = sharingFeed.link?.action?.url ?: sharingFeed.link?.action?.fullURL
        Share(
            subject = sharingFeed.headline,
            text = sharingFeed.headline,
            linkUrl = url ?: ""
        )
    }
}
