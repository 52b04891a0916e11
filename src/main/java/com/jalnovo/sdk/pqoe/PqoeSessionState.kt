package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType

/**
 * Immutable snapshot of all session attributes including derived values.
 */
data class PqoeSessionState internal constructor(
    private val _adInsertionType: AdInsertionType,
    private val adInsertionTypeOverride: AdInsertionType?,
    val adSessionId: String?,
    val artificialDelay: Boolean,
    val artificialDelayDuration: Long,
    val audioBitrate: Long,
    val cdnName: String,
    val cdnFailedTrail: List<String>,
    val cdnFallbackCount: Int,
    val cdnRequestedTrail: List<String>,
    val cdnVendor: String,
    val cdnWithOrigin: String,
    val clientGroupIds: String,
    val context: PqoeContext,
    val hasPlaybackEnded: Boolean,
    val hasPlaybackStarted: Boolean,
    val hasSlugs: Boolean,
    val heartbeatPlaybackDuration: Long,
    val isCdnFallback: Boolean,
    val isPaused: Boolean,
    val isRebuffering: Boolean,
    val lastAdPodRequestedTimestamp: Int?,
    val loopCount: Int?,
    val maxAllowedVideoBitrate: Long,
    val maxAttainedBitrate: Long,
    val mediaBytesDownloaded: Long,
    val mediaDownloadTotalTime: Long,
    val mediaFetchSucceeded: Boolean,
    val playbackMode: PlaybackMode,
    val playlistAudioChannels: Int,
    val playlistAudioCodec: String,
    val playlistAudioLanguage: String,
    val playlistAudioName: String,
    val playlistAudioTrackType: AudioTrackType,
    val playlistSubtitleLanguage: String?,
    val playlistSubtitleName: String?,
    val playlistTimedTextTrackType: TimedTextTrackType?,
    val presentationType: PresentationType,
    val programBoundaryInfoBlock: String?,
    val qoe: Map<String, Any>?,
    val screenOrientation: ScreenOrientation,
    val serverGroupIds: String,
    val subscriptionType: String?,
    val subtitleVisibility: Boolean,
    val startupPosition: Long,
    val streamUrl: String,
    val totalVst: Long,
    val videoAverageBitrate: Long,
    val videoBitrate: Long,
    val videoStartTimestamp: Long
) {
    // The override, when set, takes precedence over the base ad insertion type.
    val adInsertionType: AdInsertionType
        get() = adInsertionTypeOverride ?: _adInsertionType
}
