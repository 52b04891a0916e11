/*
 * Defines a sealed hierarchy of player-side reporting events and extension functions that turn
 * many of them into PqoeEventType values that carry the SDK's event-args models. A producer builds
 * a PqoeEventData subtype from what it knows when the event happens. A consumer then calls the
 * matching to... converter and passes in what the event does not hold itself, such as network
 * type, server request, playback context, AdMetadata or current bitrates. The converters keep no
 * state of their own. The main logic is in toOnFetchedEvent, which merges request details, the
 * optional media payload and URL info, with fallbacks for each missing piece.
 */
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
import com.evtetec.dmp.internal.sdk.adsQos
import com.evtetec.dmp.internal.sdk.getClientGroupIds
import com.evtetec.dmp.internal.sdk.getServerGroupIds
import com.evtetec.dmp.internal.sdk.getStreamAttributesOrNull
import com.evtetec.dmp.internal.sdk.getStreamVariant
import com.evtetec.dmp.internal.sdk.getTotalAdLength
import com.evtetec.dmp.internal.sdk.getTotalPodCount
import com.evtetec.dmp.internal.sdk.getTotalSlotCount
import com.evtetec.dmp.internal.sdk.getTracking
import com.evtetec.dmp.internal.sdk.hasSlugsChecked
import com.evtetec.dmp.internal.sdk.toAdInsertionType
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.AdMultivariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioBitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioChangedEventArgs
import com.jalnovo.sdk.pqoe.models.BitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackResumedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PresentationTypeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ProgramMetadataChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.ReattemptEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.SubtitleChangedEventArgs
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs

/**
 * Event data for PQoE reporting.
 */
sealed class PqoeEventData {

    /**
     * Ad lifecycle events. The converters below for multivariant fetched, variant fetched,
     * playback started and playback ended take pod, placement and slot data from a caller-supplied
     * AdMetadata rather than from the event.
     */
    internal sealed class AdEvent : PqoeEventData() {

        /**
         * OnAdPodRequested and OnAdPodFetched wrap finished SDK event args directly and have no
         * to... converter in this file.
         */
        data class OnAdPodRequested(val adPodRequestedEventArgs: AdPodRequestedEventArgs) : AdEvent()

        data class OnAdPodFetched(val adPodFetchedEventArgs: AdPodFetchedEventArgs) : AdEvent()

        data class OnAdMultivariantFetched(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val url: String
        ) : AdEvent()

        /**
         * Whatever subtitleVisibility the producer puts in adSubtitleData is overwritten at
         * conversion time from the caller's timedTextEnabled.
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

        data class OnAdPlaybackStarted(
            val adGroupIndex: Int,
            val indexInGroup: Int,
            val adAudioData: AdAudioData?,
            val adVideoData: AdVideoData?,
            val adSubtitleData: AdSubtitleData?
        ) : AdEvent()

        /**
         * adErrorData defaults to null, so an ad that ends without error need not pass it.
         * toPqoeOnAdPlaybackEnded forwards it together with cause.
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
     * Events under Internal have no to... converter in this file. Because they share the sealed
     * PqoeEventData root with the reporting events, a single exhaustive when over PqoeEventData
     * must handle them too.
     */
    sealed class Internal : PqoeEventData() {
        /**
         * A data object, so every use of Release refers to one instance and all Release values
         * compare equal.
         */
        data object Release : Internal()

        data class ReadyPlayerStartTime(
            val timestamp: Long
        ) : Internal()

        data class UpdateInteractionId(val interactionId: String) : Internal()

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
     * drmKeyId and error default to null. toPqoeOnDrmKeyFetchedEvent forwards drmKeyId and the two
     * license timings, and takes the playhead and server request from its caller.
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
     * Holds everything toOnFetchedEvent needs except the network type. urlInfo and sourceInfo are
     * nullable but have no default, so every construction must pass them explicitly. payload,
     * sdkRequest and mediaDescriptor default to null, and playbackScenario defaults to the string
     * "none".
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

    /**
     * Holds the multivariant timing and playhead. toOnMultivariantPlaylistFetched adds the live
     * type and server request, which the caller passes as arguments.
     */
    data class OnMainPlaylistFetched(
        val uri: Uri,
        val multivariantFetchedDuration: Int,
        val multivariantFetchedStartTime: Long,
        val playheadPosition: Long
    ) : PqoeEventData()

    /**
     * When the args are passed directly, replaceCommonPlaybackContext defaults to true. The
     * secondary constructor instead derives it from whether a playback context was supplied.
     */
    data class OnNonFatalPlaybackError(
        val args: NonFatalPlaybackErrorEventArgs,
        val replaceCommonPlaybackContext: Boolean = true
    ) : PqoeEventData() {

        // With a null playbackContext the args get PLACEHOLDER_PLAYBACK_CONTEXT and the flag
        // becomes true. With a real context that context is used and the flag is false. errorLevel
        // defaults to ErrorLevel.error.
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
     * bufferSegmentDuration may be null, and toOnPlaybackReady reports null as 0L.
     */
    data class OnPlaybackReady(
        val bufferSegmentDuration: Long?,
        val playheadPosition: Long,
        val readyPlayerDuration: Int,
        val readyPlayerStartTime: Long
    ) : PqoeEventData()

    /**
     * loopCount defaults to null and is passed through unchanged by toOnPlaybackResumed.
     */
    data class OnPlaybackResumed(
        val cause: PlaybackResumedCause,
        val playbackMetrics: PlaybackMetrics,
        val loopCount: Int? = null
    ) : PqoeEventData()

    /**
     * Holds the app-level SeekCause and raw positions and has no converter in this file.
     * OnPlaybackSeekEnded, by contrast, already holds the SDK's PlaybackSeekCause, direction and
     * distance.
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
     * skipType defaults to null. toOnSeekEnded copies every field unchanged.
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

    /**
     * Unlike in OnFetched, urlInfo is non-null here, so toOnReattempt reads its conviva and qos
     * maps without safe calls.
     */
    data class OnReattemptEvent(
        val urlInfo: UrlInfo,
        val error: QoePlaybackError,
        val errorDetail: String?
    ) : PqoeEventData()

    /**
     * Holds a measured duration together with the buffer type and context. toOnRebufferingEnded
     * copies all three.
     */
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
     * Every playlist attribute is nullable. The bandwidths are Int here and are widened to Long by
     * toOnVariantPlaylistFetched. The fetch start time is not stored here; the converter receives
     * it as connectionStartTimeMs.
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

/**
 * Builds the fetched event by merging request timing and errors from requestDetails, ad and stream
 * data from the optional payload, CDN and tracking maps from urlInfo, and the server request from
 * sdkRequest. Helpers such as getClientGroupIds, getStreamVariant, getTotalAdLength and
 * getTracking are called on payload without a safe call, so they take a nullable receiver and
 * handle the null case themselves. toServerRequest is called on the nullable sdkRequest in the
 * same way.
 */
internal fun PqoeEventData.OnFetched.toOnFetchedEvent(
    networkType: NetworkType
): PqoeEventType.OnFetched {
    // Each nullable property is read once into a local, and the builder below uses that one value
    // throughout.
    val urlInfo = this.urlInfo
    val payload = this.payload
    // requestDetails supplies the fetch duration and start time, and its exception drives
    // mediaFetchError, mediaFetchErrorReason, mediaFetchSucceeded and the failure flag passed to
    // toServerRequest.
    val detail = requestDetails
    // adPodQos and adSessionQos both come from payload.adsQos. If payload is null, or it has
    // no ads QoS, the getPods and adSession fields end up null.
    val adPodQos = payload?.adsQos
    val adPodGetError = adPodQos?.getPods
    val adSessionQos = payload?.adsQos?.adSession
    // CDN fields default to the four-character string "null", not a Kotlin null, so the event args
    // always carry a non-null string.
    val conviva = urlInfo?.conviva

    // The insertion type is taken from the payload first, then from the media descriptor, then
    // falls back to AdInsertionType.none. A null from the payload's helper also falls through to
    // the descriptor. The result decides the sgai fallbacks for the session id and response code
    // below.
    val adInsertionType = payload?.toAdInsertionType() ?: mediaDescriptor?.toAdInsertionType() ?: AdInsertionType.none
    return PqoeEventType.OnFetched(
        args = FetchedEventArgs(
            adInsertionType = adInsertionType,
            adSessionId =
            payload?.adsQos?.adSession?.id ?: when (adInsertionType) {
                // The session id comes from the payload's ad session when one exists. Otherwise
                // sgai gets this fixed constant and every other insertion type gets null. Because
                // the elvis sits after .id, a session that is present but has a null id also falls
                // through to this branch.
                AdInsertionType.sgai -> "00000000-0000-0000-0000-000000000000"
                else -> null
            },
            createAdSessionResponseCode = if (adSessionQos != null) adSessionQos.responseCode else when (adInsertionType) {
                // This differs from the session id above: whenever an ad session exists, its
                // responseCode is used as is. Only when there is no session do sgai streams report
                // 0 and other types report null. Example: payload null and descriptor giving sgai
                // makes adSessionId the constant and this code 0.
                AdInsertionType.sgai -> 0
                else -> null
            },
            attributes = payload?.getStreamAttributesOrNull(),
            cdnName = conviva?.get("cdnName") ?: "null",
            cdnVendor = conviva?.get("cdnVendor") ?: "null",
            cdnWithOrigin = urlInfo?.qos?.get("cdnWithOrigin") ?: "null",
            clientGroupIds = payload.getClientGroupIds(urlInfo, sourceInfo),
            createAdSessionErrorMessage = adSessionQos?.errorMessage,
            getPodsErrorMessage = adPodGetError?.errorMessage,
            getPodsResponseCode = adPodGetError?.responseCode,
            hasSlugs = payload?.hasSlugsChecked() ?: false,
            mediaFetchError = detail.exception.toMediaFetchError(),
            mediaFetchErrorReason = detail.exception.toErrorReason(),
            mediaFetchSucceeded = !detail.hasException,
            playbackScenario = this.playbackScenario,
            playbackUrl = urlInfo?.url ?: "unknown",
            playlistFetchedDuration = detail.duration,
            playlistFetchedStartTime = detail.requestStartTimeMs,
            serverGroupIds = payload.getServerGroupIds(urlInfo, sourceInfo),
            serverRequest = this.sdkRequest.toServerRequest(
                detail.exception != null,
                detail.duration,
                networkType,
                urlInfo?.conviva?.get("cdnName")
            ),
            streamVariants = payload.getStreamVariant(),
            subscriptionType = payload?.let { it.adsQos.subscriptionType.name },
            totalAdLength = payload.getTotalAdLength(mediaDescriptor),
            totalPodCount = payload.getTotalPodCount(),
            totalSlotCount = payload.getTotalSlotCount(mediaDescriptor),
            trackingQoe = payload.getTracking("qoe"),
            trackingQos = buildMap {
                // Payload qos tracking entries are added first and urlInfo.qos entries second, so
                // on a shared key the URL value replaces the payload value. With urlInfo null,
                // only the payload entries remain.
                putAll(payload.getTracking("qos"))
                putAll(urlInfo?.qos ?: emptyMap())
            }
        )
    )
}

/**
 * The playback context, server request and fetch start time come from the caller. A null fetched
 * duration and a null start time both become 0. The Int bandwidths are widened to Long, and nulls
 * stay null.
 */
internal fun PqoeEventData.OnVariantPlaylistFetched.toOnVariantPlaylistFetched(
    commonPlaybackContext: CommonPlaybackContext,
    serverRequest: ServerRequest,
    connectionStartTimeMs: Long?,
): PqoeEventType.OnVariantPlaylistFetched =
    PqoeEventType.OnVariantPlaylistFetched(
        VariantPlaylistFetchedEventArgs(
            mediaSegmentType = this.mediaSegmentType,
            playbackContext = commonPlaybackContext,
            playlistAverageBandwidth = this.playlistAverageBandwidth?.toLong(),
            playlistBandwidth = this.playlistBandwidth?.toLong(),
            playlistChannels = this.playlistChannels,
            playlistLanguage = this.playlistLanguage,
            playlistName = this.playlistName,
            playlistResolution = this.playlistResolution,
            serverRequest = serverRequest,
            variantFetchedDuration = this.variantFetchedDuration ?: 0,
            variantFetchedStartTime = connectionStartTimeMs ?: 0,
            playlistFrameRate = this.playlistFrameRate,
        ),
    )

/**
 * Copies the event's timing and playhead, and adds the live type and server request supplied by
 * the caller.
 */
internal fun PqoeEventData.OnMainPlaylistFetched.toOnMultivariantPlaylistFetched(
    playlistLiveType: PlaylistLiveType,
    serverRequest: ServerRequest,
): PqoeEventType.OnMultivariantPlaylistFetched =
    PqoeEventType.OnMultivariantPlaylistFetched(
        MultivariantPlaylistFetchedEventArgs(
            multivariantFetchedDuration = this.multivariantFetchedDuration,
            multivariantFetchedStartTime = this.multivariantFetchedStartTime,
            playheadPosition = this.playheadPosition,
            playlistLiveType = playlistLiveType,
            serverRequest = serverRequest,
        ),
    )

/**
 * A one-to-one field copy into PlaybackStartedEventArgs. The resumed, seek-ended, bitrate,
 * rebuffering, ended, paused, program-metadata and initialized converters below follow the same
 * pattern.
 */
internal fun PqoeEventData.OnPlaybackStarted.toOnPlaybackStarted() =
    PqoeEventType.OnPlaybackStarted(
        PlaybackStartedEventArgs(
            artificialDelayDuration = this.artificialDelayDuration,
            audioBitrate = this.audioBitrate,
            maxAllowedVideoBitrate = this.maxAllowedVideoBitrate,
            playbackMetrics = this.playbackMetrics,
            presentationType = this.presentationType,
            videoAverageBitrate = this.videoAverageBitrate,
            videoBitrate = this.videoBitrate,
        ),
    )

/**
 * CDN name and vendor are looked up in urlInfo.conviva and cdnWithOrigin in urlInfo.qos. A missing
 * key yields the text "null", the same fallback toOnFetchedEvent uses for these fields.
 */
internal fun PqoeEventData.OnReattemptEvent.toOnReattempt() =
    PqoeEventType.OnReattempt(
        ReattemptEventArgs(
            cdnName = this.urlInfo.conviva["cdnName"] ?: "null",
            cdnVendor = this.urlInfo.conviva["cdnVendor"] ?: "null",
            cdnWithOrigin = this.urlInfo.qos["cdnWithOrigin"] ?: "null",
            error = this.error,
            errorDetail = this.errorDetail,
        ),
    )

internal fun PqoeEventData.OnPlaybackResumed.toOnPlaybackResumed() =
    PqoeEventType.OnPlaybackResumed(
        PlaybackResumedEventArgs(
            cause = this.cause,
            playbackMetrics = this.playbackMetrics,
            loopCount = this.loopCount,
        ),
    )

internal fun PqoeEventData.OnPlaybackSeekEnded.toOnSeekEnded() =
    PqoeEventType.OnPlaybackSeekEnded(
        PlaybackSeekEndedEventArgs(
            cause = this.cause,
            playbackContext = this.playbackContext,
            playerSeekDirection = this.playerSeekDirection,
            seekDistance = this.seekDistance,
            skipType = this.skipType,
        ),
    )

internal fun PqoeEventData.OnBitrateChanged.toOnBitrateChanged() =
    PqoeEventType.OnBitrateChanged(
        BitrateChangedEventArgs(
            playbackMetrics = this.playbackMetrics,
            videoAverageBitrate = this.videoAverageBitrate,
            videoBitrate = this.videoBitrate,
        ),
    )

internal fun PqoeEventData.OnAudioBitrateChanged.toOnAudioBitrateChanged() =
    PqoeEventType.OnAudioBitrateChanged(
        AudioBitrateChangedEventArgs(audioBitrate = this.audioBitrate),
    )

internal fun PqoeEventData.OnRebufferingStarted.toOnRebufferingStarted() =
    PqoeEventType.OnRebufferingStarted(
        RebufferingStartedEventArgs(
            bufferType = this.bufferType,
            playbackContext = this.playbackContext,
        ),
    )

internal fun PqoeEventData.OnRebufferingEnded.toOnRebufferingEnded() =
    PqoeEventType.OnRebufferingEnded(
        RebufferingEndedEventArgs(
            bufferType = this.bufferType,
            duration = this.duration,
            playbackContext = this.playbackContext,
        ),
    )

/**
 * A missing bufferSegmentDuration is reported as 0L, so the args always hold a number.
 */
internal fun PqoeEventData.OnPlaybackReady.toOnPlaybackReady() =
    PqoeEventType.OnPlaybackReady(
        ReadyEventArgs(
            bufferSegmentDuration = this.bufferSegmentDuration ?: 0L,
            playheadPosition = this.playheadPosition,
            readyPlayerDuration = this.readyPlayerDuration,
            readyPlayerStartTime = this.readyPlayerStartTime,
        ),
    )

internal fun PqoeEventData.OnPlaybackEnded.toOnPlaybackEnded() =
    PqoeEventType.OnPlaybackEnded(
        PlaybackEndedEventArgs(
            applicationContext = this.applicationContext,
            cause = this.cause,
            error = this.error,
            errorDetail = this.errorDetail,
            playbackMetrics = this.playbackMetrics,
        ),
    )

/**
 * Pod, placement and slot data come from the caller's AdMetadata rather than the event.
 * adInsertionTypeOverride is always null here.
 */
internal fun PqoeEventData.AdEvent.OnAdPlaybackStarted.toPqoeOnAdPlaybackStarted(adMetadata: AdMetadata) =
    PqoeEventType.OnAdPlaybackStarted(
        args = AdPlaybackStartedEventArgs(
            adAudioData = adAudioData,
            adPodData = adMetadata.adPodData,
            adPodPlacement = adMetadata.adPodPlacement,
            adSlotData = adMetadata.adSlotData,
            adSubtitleData = adSubtitleData,
            adVideoData = adVideoData,
            adInsertionTypeOverride = null,
        ),
    )

/**
 * Builds the ended event like the started one, adding adErrorData and cause.
 * adInsertionTypeOverride is always null.
 */
internal fun PqoeEventData.AdEvent.OnAdPlaybackEnded.toPqoeOnAdPlaybackEnded(adMetadata: AdMetadata): PqoeEventType.OnAdPlaybackEnded {
    return PqoeEventType.OnAdPlaybackEnded(
        args = AdPlaybackEndedEventArgs(
            adAudioData = adAudioData,
            adErrorData = adErrorData,
            adPodData = adMetadata.adPodData,
            adPodPlacement = adMetadata.adPodPlacement,
            adSlotData = adMetadata.adSlotData,
            adSubtitleData = adSubtitleData,
            adVideoData = adVideoData,
            cause = cause,
            adInsertionTypeOverride = null,
        ),
    )
}

/**
 * These args carry only the pod, placement and slot data from AdMetadata plus the caller's server
 * request.
 */
internal fun PqoeEventData.AdEvent.OnAdMultivariantFetched.toPqoeOnAdMultivariantFetchedEvent(
    adMetadata: AdMetadata,
    serverRequest: ServerRequest,
) = PqoeEventType.OnAdMultivariantFetched(
    args = AdMultivariantFetchedEventArgs(
        adPodData = adMetadata.adPodData,
        adPodPlacement = adMetadata.adPodPlacement,
        adSlotData = adMetadata.adSlotData,
        serverRequest = serverRequest,
    ),
)

/**
 * The subtitle data is copied with subtitleVisibility set from timedTextEnabled, so the report
 * follows the caller's current setting rather than the value stored in the event. A null
 * adSubtitleData stays null, and timedTextEnabled then has no effect.
 */
internal fun PqoeEventData.AdEvent.OnAdVariantFetched.toPqoeOnAdVariantFetchedEventArgs(
    adMetadata: AdMetadata,
    serverRequest: ServerRequest,
    timedTextEnabled: Boolean,
) = PqoeEventType.OnAdVariantFetched(
    args = AdVariantFetchedEventArgs(
        adAudioData = adAudioData,
        adPodData = adMetadata.adPodData,
        adPodPlacement = adMetadata.adPodPlacement,
        adSlotData = adMetadata.adSlotData,
        adSubtitleData = adSubtitleData?.copy(subtitleVisibility = timedTextEnabled),
        adVideoData = adVideoData,
        mediaSegmentType = mediaSegmentType,
        serverRequest = serverRequest,
    ),
)

/**
 * The caller supplies the current playhead and the server request. drmKeyId and the license start
 * time and duration come from the event.
 */
internal fun PqoeEventData.OnDrmKeyFetched.toPqoeOnDrmKeyFetchedEvent(
    playheadPosition: Long,
    serverRequest: ServerRequest,
) = PqoeEventType.OnDrmKeyFetched(
    args = DrmKeyFetchedEventArgs(
        drmKeyId = drmKeyId,
        fetchLicenseDuration = fetchLicenseDuration,
        fetchLicenseStartTime = fetchLicenseStartTime,
        playheadPosition = playheadPosition,
        serverRequest = serverRequest,
    ),
)

/**
 * Produces PqoeEventType.OnAudioChanged, whose name differs from this event's name.
 */
internal fun PqoeEventData.OnAudioDataChanged.toPqoeOnAudioDataChanged() =
    PqoeEventType.OnAudioChanged(
        args = AudioChangedEventArgs(
            audioTrackMetadata = audioTrackMetadata,
            playbackMetrics = playbackMetrics,
        ),
    )

/**
 * Produces PqoeEventType.OnSubtitleChanged, a straight copy of metrics and subtitle metadata.
 */
internal fun PqoeEventData.OnSubtitleDataChanged.toPqoeOnSubtitleDataChanged() =
    PqoeEventType.OnSubtitleChanged(
        args = SubtitleChangedEventArgs(
            playbackMetrics = playbackMetrics,
            subtitleMetadata = subtitleMetadata,
        ),
    )

internal fun PqoeEventData.OnPlaybackPaused.toOnPlaybackPaused() =
    PqoeEventType.OnPlaybackPaused(
        PlaybackPausedEventArgs(
            cause = this.cause,
            playbackMetrics = this.playbackMetrics,
        ),
    )

internal fun PqoeEventData.OnProgramMetadataChanged.toOnProgramMetadataChanged() =
    PqoeEventType.OnProgramMetadataChanged(
        ProgramMetadataChangedEventArgs(
            playbackMetrics = this.playbackMetrics,
            programBoundaryInfoBlock = this.programBoundaryInfoBlock,
        ),
    )

/**
 * Only presentationType comes from the event. The bitrates, track metadata and metrics are the
 * caller's current values, so the args describe playback at the moment the presentation type
 * changes.
 */
internal fun PqoeEventData.OnPresentationTypeChanged.toOnPresentationTypeChanged(
    audioBitrate: Long,
    audioTrackMetadata: AudioMetadata,
    playbackMetrics: PlaybackMetrics,
    subtitleMetadata: SubtitleMetadata,
    videoAverageBitrate: Long,
    videoBitrate: Long,
) = PqoeEventType.OnPresentationTypeChanged(
    PresentationTypeChangedEventArgs(
        audioBitrate = audioBitrate,
        audioTrackMetadata = audioTrackMetadata,
        playbackMetrics = playbackMetrics,
        presentationType = this.presentationType,
        subtitleMetadata = subtitleMetadata,
        videoAverageBitrate = videoAverageBitrate,
        videoBitrate = videoBitrate,
    ),
)

/**
 * Copies every field into InitializedEventArgs, including variant, which may be null.
 */
internal fun PqoeEventData.OnPlaybackInitialized.toOnPlaybackInitialized() =
    PqoeEventType.OnPlaybackInitialized(
        InitializedEventArgs(
            audioTrackMetadata = this.audioTrackMetadata,
            initializePlayerDuration = this.initializePlayerDuration,
            initializePlayerStartTime = this.initializePlayerStartTime,
            playbackMode = this.playbackMode,
            playheadPosition = this.playheadPosition,
            startupAverageBitrate = this.startupAverageBitrate,
            startupBitrate = this.startupBitrate,
            streamUrl = this.streamUrl,
            subtitleMetadata = this.subtitleMetadata,
            variant = this.variant,
        ),
    )
