package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * VideoMobileLink holds the URLs associated with a Video for mobile viewing.
 *
 * @param progressiveDownload content link for progressive download.
 * @param source content link for a source.
 * @param streaming content link for streaming.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VideoMobileLink(
    val progressiveDownload: VideoMobileLinkUri?,
    val source: VideoMobileLinkUri?,
    val streaming: VideoMobileLinkUri?
): Parcelable
