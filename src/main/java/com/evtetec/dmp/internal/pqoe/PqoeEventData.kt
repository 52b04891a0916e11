package com.evtetec.dmp.internal.pqoe

import android.net.Uri
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.sgai.PLACEHOLDER_PLAYBACK_CONTEXT
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.internal.media.SourceInfo
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.AudioMetadata
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.SkipType
import com.jalnovo.sdk.pqoe.models.StreamVariant
import com.jalnovo.sdk.pqoe.models.SubtitleMetadata

/**
 * Event data for PQoE reporting.
 */
sealed class PqoeEventData {

    /**
     * Ad lifecycle events, keyed per ad by adGroupIndex and indexInGroup once the pod is known.
     */
    internal sealed class AdEvent : PqoeEventData() {

        data class OnAdPodRequested(val adPodRequestedEventArgs: AdPodRequestedEventArgs) : AdEvent()

        data class OnAdPodFetched(val adPodFetchedEventArgs: AdPodFetchedEventArgs) : AdEvent()

        data class OnAdMultivariantFetched(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val url: String
        ) : AdEvent()

        /**
         * The ad is identified by adGroupIndex and indexInGroup, the same pair used by the other
         * ad events. The audio, subtitle and video data are each nullable because a variant
         * playlist covers one mediaSegmentType.
         */
        data class OnAdVariantFetched(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val url: String,
            val mediaSegmentType: MediaSegmentType,
            val adAudioData: AdAudioData?,
            val adSubtitleData: AdSubtitleData?,
            val adVideoData: AdVideoData?
        ) : AdEvent()

        /**
         * Unlike OnAdVariantFetched, the argument order here is audio, video, subtitle. Named
         * arguments avoid mixing up the nullable values.
         */
        data class OnAdPlaybackStarted(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val adAudioData: AdAudioData?,
            val adVideoData: AdVideoData?,
            val adSubtitleData: AdSubtitleData?
        ) : AdEvent()

        /**
         * adErrorData defaults to null, so only an ended event caused by an error needs to carry
         * it. cause is always required.
         */
        data class OnAdPlaybackEnded(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val adAudioData: AdAudioData?,
            val adVideoData: AdVideoData?,
            val adSubtitleData: AdSubtitleData?,
            val cause: PlaybackEndedCause,
            val adErrorData: AdErrorData? = null
        ) : AdEvent()
    }

    /**
     * Events used inside the PQoE pipeline rather than mapped one-to-one to reported events.
     */
    sealed class Internal : PqoeEventData() {
        /**
         * A data object, so every Release is the same instance and equality checks match any
         * Release.
         */
        data object Release : Internal()

        data class ReadyPlayerStartTime(
            val timestamp: Long
        ) : Internal()

        data class UpdateInteractionId(val interactionId: String) : Internal()

        /**
         * Carries both the content duration and the loop count, so a loop can be turned into
         * position and count data.
         */
        data class OnMediaLooped(val contentDuration: Long, val loopCount: Int): Internal()
    }

    data class OnAudioBitrateChanged(
        val audioBitrate: Long
    ) : PqoeEventData()

    data class OnBitrateChanged(
        val playbackMetrics: PlaybackMetrics,
        val videoAverageBitrate: Long,
        val videoBitrate: Long
    ) : PqoeEventData()

    /**
     * On success, drmKeyId is set and error stays null. A failed fetch can pass error, and both
     * default to null. fetchLicenseDuration is an Int while the start time is a Long.
     */
    data class OnDrmKeyFetched(
        val playbackSessionId : String,
        val fetchLicenseStartTime: Long,
        val fetchLicenseDuration: Int,
        val url: String,
        val drmKeyId : String? = null,
        val error: Throwable? = null
    ) : PqoeEventData()

    /**
     * Only urlInfo, sourceInfo and playlistLiveType have no default and must always be passed.
     * They are nullable or enum values, so they can't be left out. playbackScenario falls back to
     * the string "none" when not given, not to null.
     */
    internal data class OnFetched(
        val requestDetails: PqoeNetworkRequestData,
        val payload: MediaPayload? = null,
        val sdkRequest: SdkRequest? = null,
        val mediaDescriptor: MediaDescriptor? = null,
        val playbackScenario : String = "none",
        val urlInfo: UrlInfo?,
        val sourceInfo: SourceInfo?,
        val playlistLiveType: PlaylistLiveType,
    ) : PqoeEventData()

    data class OnInterstitialPlaybackEnded(
        val args: InterstitialPlaybackEndedEventArgs
    ) : PqoeEventData()

    data class OnInterstitialPlaybackStarted(
        val args: InterstitialPlaybackStartedEventArgs
    ) : PqoeEventData()

    data class OnMainPlaylistFetched(
        val uri: Uri,
        val multivariantFetchedDuration: Int,
        val multivariantFetchedStartTime: Long,
        val playheadPosition: Long
    ) : PqoeEventData()

    /**
     * The primary constructor defaults replaceCommonPlaybackContext to true even when args already
     * hold a real context. Callers that build args with their own context should pass false.
     */
    data class OnNonFatalPlaybackError(
        val args: NonFatalPlaybackErrorEventArgs,
        val replaceCommonPlaybackContext: Boolean = true
    ) : PqoeEventData() {

        // Sets replaceCommonPlaybackContext to true only when no playbackContext is passed. In
        // that case the args carry PLACEHOLDER_PLAYBACK_CONTEXT, so the flag marks the context as
        // one to replace. Passing a real context keeps the flag false and the context as given.
        constructor(
            applicationContext: ApplicationContext,
            error: QoePlaybackError,
            errorDetail: String?,
            errorLevel: ErrorLevel = ErrorLevel.error,
            playbackContext: CommonPlaybackContext? = null
        ) : this(
            NonFatalPlaybackErrorEventArgs(
                applicationContext = applicationContext,
                error = error,
                errorDetail = errorDetail,
                errorLevel = errorLevel,
                playbackContext = playbackContext
                    ?: PLACEHOLDER_PLAYBACK_CONTEXT
            ),
            playbackContext == null
        )
    }

    data class OnPlaybackEnded(
        val applicationContext: ApplicationContext,
        val cause : PlaybackEndedCause,
        val error: QoePlaybackError?,
        val errorDetail: String?,
        val playbackMetrics: PlaybackMetrics
    ) : PqoeEventData()

    data class OnPlaybackInitialized(
        val audioTrackMetadata: AudioMetadata,
        val initializePlayerDuration: Int,
        val initializePlayerStartTime: Long,
        val playbackMode: PlaybackMode,
        val playheadPosition: Long,
        val startupAverageBitrate: Long,
        val startupBitrate: Long,
        val streamUrl: String,
        val subtitleMetadata: SubtitleMetadata,
        val variant: StreamVariant?
    ) : PqoeEventData()

    data class OnPlaybackPaused(
        val cause: PlaybackPausedCause,
        val playbackMetrics: PlaybackMetrics
    ) : PqoeEventData()

    /**
     * bufferSegmentDuration is nullable and may be absent when the player is ready.
     */
    data class OnPlaybackReady(
        val bufferSegmentDuration: Long?,
        val playheadPosition: Long,
        val readyPlayerDuration: Int,
        val readyPlayerStartTime: Long
    ) : PqoeEventData()

    /**
     * loopCount defaults to null, so only resumes that follow a loop need to supply it.
     */
    data class OnPlaybackResumed(
        val cause: PlaybackResumedCause,
        val playbackMetrics: PlaybackMetrics,
        val loopCount: Int? = null
    ) : PqoeEventData()

    /**
     * Set fakeSeekEventDueToMediaLoop to true for a seek that stands for a media loop rather than
     * a user or player seek. It defaults to false, so ordinary seeks need not set it.
     */
    data class OnPlaybackSeekStarted(
        val cause: SeekCause,
        val previousPosition: Long,
        val targetPosition: Long,
        val resume : Boolean,
        val skipTypeName : String? = null,
        val fakeSeekEventDueToMediaLoop: Boolean = false
    ) : PqoeEventData()

    /**
     * skipType defaults to null and is set only for seeks that come from a skip.
     */
    data class OnPlaybackSeekEnded(
        val cause: PlaybackSeekCause,
        val playbackContext: CommonPlaybackContext,
        val playerSeekDirection: PlayerSeekDirection,
        val seekDistance: Long,
        val skipType: SkipType? = null
    ) : PqoeEventData()

    data class OnPlaybackStarted(
        val artificialDelayDuration: Long,
        val audioBitrate: Long,
        val maxAllowedVideoBitrate: Long,
        val playbackMetrics: PlaybackMetrics,
        val presentationType: PresentationType,
        val videoAverageBitrate: Long,
        val videoBitrate: Long
    ) : PqoeEventData()

    data class OnPresentationTypeChanged(
        val presentationType: PresentationType
    ) : PqoeEventData()

    data class OnProgramMetadataChanged(
        val playbackMetrics: PlaybackMetrics,
        val programBoundaryInfoBlock: String
    ) : PqoeEventData()

    data class OnReattemptEvent(
        val urlInfo: UrlInfo,
        val error: QoePlaybackError?,
        val errorDetail: String?
    ) : PqoeEventData()

    data class OnRebufferingEnded(
        val bufferType: BufferType,
        val duration: Long,
        val playbackContext: CommonPlaybackContext
    ) : PqoeEventData()

    data class OnRebufferingStarted(
        val bufferType: BufferType,
        val playbackContext: CommonPlaybackContext
    ) : PqoeEventData()

    data class OnScreenOrientationChanged(
        val orientation: ScreenOrientation
    ) : PqoeEventData()

    data class OnAudioDataChanged(
        val playbackMetrics: PlaybackMetrics,
        val audioTrackMetadata: AudioMetadata
    ) : PqoeEventData()

    data class OnSubtitleDataChanged(
        val playbackMetrics: PlaybackMetrics,
        val subtitleMetadata: SubtitleMetadata
    ) : PqoeEventData()

    /**
     * Every descriptive playlist field is nullable, so a variant playlist missing an attribute can
     * still be reported.
     */
    data class OnVariantPlaylistFetched(
        val uri: Uri,
        val mediaSegmentType: MediaSegmentType,
        val playlistAverageBandwidth: Int?,
        val playlistBandwidth: Int?,
        val playlistChannels: String?,
        val playlistLanguage: String?,
        val playlistName: String?,
        val playlistResolution: String?,
        val variantFetchedDuration: Int?,
        val playlistFrameRate: Double?
    ) : PqoeEventData()
}
