package com.evtetec.mediaplayer.data

import com.evtetec.player.data.MediaData
import com.evtetec.player.data.TrackingData
import com.evtetec.share.Share
import com.solrotix.model.componentfeed.Video

/**
 * Missing text links and headline become empty strings rather than null.
 */
fun Video.toMediaData(): MediaData = MediaData(
    contentId = this.mediaId.toString(),
    progressiveLink = this.progressiveLink ?: "",
    manifestUrl = this.sourceLink ?: "",
    durationMillis = this.durationMillis,
    headline = this.headline ?: "",
    thumbnailImage = this.thumbnail,
    posterImage = this.posterImage,
    sharingData = this.toShare(),
    trackedAttributes = TrackingData(
        coverageType = this.tracking?.coverageType,
        sportId = this.tracking?.sportName,
        leagueId = this.tracking?.leagueName,
        rowPosition = this.tracking?.trackingName
    )
)

fun Video.toShare(): Share? {
    // A missing share block yields null; a present block with no link still yields a Share with an
    // empty URL.
    return share?.let { sharingFeed ->
        val url = sharingFeed.link?.action?.url ?: sharingFeed.link?.action?.fullURL
        Share(
            title = sharingFeed.headline,
            subject = sharingFeed.headline,
            fullUrl = url ?: ""
        )
    }
}
