package com.jalnovo.sdk.media.qoe.player.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.jalnovo.sdk.media.qoe.PresentationType

/**
 * The switch between main content and an ad or other interstitial, with the video, audio and
 * subtitle state at the switch; adMetadata is null when the new presentation is not an ad.
 */
data class PresentationTypeChangedEvent(
    val presentationType: PresentationType,
    val videoBitrate: Long,
    val videoMaxAvailableBitrate: Long,
    val audioBitrate: Long,
    val audioChannels: Int?,
    val audioCodec: String?,
    val audioRendition: AudioRendition?,
    val subtitleRendition: SubtitleRendition?,
    val subtitlesOn: Boolean,
    val adMetadata: AdMetadata? = null
)
