/*
 * Turns internal PqoeEventData records into PqoeEventType events, each wrapping the matching
 * *EventArgs model, through extension functions that mostly copy fields one to one. Values a
 * record does not carry, such as network type, a prebuilt ServerRequest, playback context, ad
 * metadata, playhead position or current bitrates, are passed in by the caller. Each conversion
 * builds a new event from its receiver and arguments alone, with no shared state and no required
 * call order. The fetch conversion holds most of the logic: it resolves the ad insertion type,
 * falls back when ad session data, CDN strings or the URL are missing, and merges tracking maps.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.internal.sdk.getAdsQos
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
import com.jalnovo.sdk.pqoe.models.AudioMetadata
import com.jalnovo.sdk.pqoe.models.BitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackResumedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.PresentationTypeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ProgramMetadataChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.ReattemptEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.SubtitleChangedEventArgs
import com.jalnovo.sdk.pqoe.models.SubtitleMetadata
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs

/**
 * Builds FetchedEventArgs from a fetch record, reading the payload, urlInfo, requestDetails and
 * mediaDescriptor properties. networkType is used only for the ServerRequest built from
 * sdkRequest. A null payload or urlInfo still yields a complete event, because every read from
 * them is null-safe and falls back to a default.
 */
internal fun PqoeEventData.OnFetched.toOnFetchedEvent(
    networkType: NetworkType
): PqoeEventType.OnFetched {
    val urlInfo = this.urlInfo
    val payload = this.payload
    val detail = requestDetails
    // adPodQos and adSessionQos both come from getAdsQos(), so both are null when the payload is
    // null or getAdsQos() returns null. Each dependent field then takes its null or fallback
    // branch.
    val adPodQos = payload?.getAdsQos()
    val adPodGetError = adPodQos?.getPods
    val adSessionQos = payload?.getAdsQos()?.adSession
    val conviva = urlInfo?.conviva

    // The payload is tried first, then the media descriptor, then none. For example, a null
    // payload with a descriptor that maps to sgai gives sgai; if neither maps to a type, the
    // result is none.
    val adInsertionType = payload?.toAdInsertionType() ?: mediaDescriptor?.toAdInsertionType() ?: AdInsertionType.none
    // CDN name, vendor and origin fall back to the literal text "null", not a Kotlin null, when
    // the map or key is missing. The url falls back to "unknown", and hasSlugsChecked to false.
    // success is the negation of detail.hasException, while the ServerRequest success flag is
    // computed separately from detail.exception == null.
    return PqoeEventType.OnFetched(
        args = FetchedEventArgs(
            adInsertionType = adInsertionType,
            adSessionId =
            payload?.getAdsQos()?.getAdSessionId() ?: when (adInsertionType) {
                // If the payload has no ad session id, an sgai session gets this fixed literal id
                // and every other insertion type gets null. This keeps sgai events from going out
                // without an adSessionId.
                AdInsertionType.sgai -> "00000000-0000-0000-0000-000000000000"
                else -> null
            },
            adSessionResponseHttpCode = if (adSessionQos != null) adSessionQos.responseCode else when (adInsertionType) {
                // Follows the same rule as adSessionId: a missing ad session QoS gives 0 for sgai
                // and null for other types. When adSessionQos exists, its responseCode is used
                // whatever the insertion type.
                AdInsertionType.sgai -> 0
                else -> null
            },
            attributes = payload?.getStreamAttributesOrNull(),
            cdnName = conviva?.get("cdnName") as String? ?: "null",
            cdnVendor = conviva?.get("cdnVendor") as String? ?: "null",
            cdnWithOrigin = urlInfo?.qos?.get("cdnWithOrigin") as String? ?: "null",
            clientGroupIds = getClientGroupIds(payload, urlInfo, sourceInfo),
            adSessionApiError = adSessionQos?.errorMessage,
            getPodsError = adPodGetError?.errorMessage,
            getPodsResponseHttpCode = adPodGetError?.responseCode,
            hasSlugsChecked = payload?.hasSlugsChecked() ?: false,
            mediaFetchError = detail.exception.toMediaFetchError(),
            errorReason = detail.exception.toErrorReason(),
            success = !detail.hasException,
            playbackScenario = this.playbackScenario,
            url = urlInfo?.url ?: "unknown",
            duration = detail.duration,
            requestStartTime = detail.requestStartTimeMs,
            serverGroupIds = getServerGroupIds(payload, urlInfo, sourceInfo),
            serverRequest = this.sdkRequest.toServerRequest(
                detail.exception == null,
                detail.duration,
                networkType,
                urlInfo?.conviva?.get("cdnName") as String?
            ),
            streamVariant = getStreamVariant(payload),
            subscriptionName = payload?.let { it.getAdsQos()?.subscriptionType?.name },
            totalAdLength = getTotalAdLength(payload, mediaDescriptor),
            totalPodCount = getTotalPodCount(payload),
            totalSlotCount = getTotalSlotCount(payload, mediaDescriptor),
            qoeTracking = getTracking(payload, "qoe"),
            qosTracking = buildMap {
                // The payload's "qos" tracking entries go into the map first.
                putAll(getTracking(payload, "qos"))
                // urlInfo.qos is added second, so on a key clash its value overwrites the
                // payload's. For example, if both maps hold "cdnWithOrigin", the urlInfo value
                // wins. A null urlInfo adds nothing.
                putAll(urlInfo?.qos ?: emptyMap())
            }
        )
    )
}

/**
 * Copies the variant playlist fields and converts the two bandwidths to Long, keeping null when
 * they are absent. A missing variantFetchedDuration becomes 0. The start time comes from the
 * connectionStartTimeMs argument, not the record, and is also 0 when that argument is null.
 */
internal fun PqoeEventData.OnVariantPlaylistFetched.toOnVariantPlaylistFetched(
    commonPlaybackContext: CommonPlaybackContext,
    serverRequest: ServerRequest,
    connectionStartTimeMs: Long?,
): PqoeEventType.OnVariantPlaylistFetched =
    PqoeEventType.OnVariantPlaylistFetched(
        VariantPlaylistFetchedEventArgs(
            mediaSegmentType = this.mediaSegmentType,
            commonPlaybackContext = commonPlaybackContext,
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
 * The live type and server request come from the caller; fetch duration, start time and playhead
 * position are copied from the record unchanged.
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
 * Copies the startup bitrates, presentation type, artificial delay and metrics straight from the
 * record.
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
 * Unlike the fetch conversion, this reads urlInfo and its conviva and qos maps without null
 * checks, so the record's types must make them non-null. A missing key or a null value still gives
 * the text "null".
 */
internal fun PqoeEventData.OnReattemptEvent.toOnReattempt() =
    PqoeEventType.OnReattempt(
        ReattemptEventArgs(
            cdnName = this.urlInfo.conviva["cdnName"] as String? ?: "null",
            cdnVendor = this.urlInfo.conviva["cdnVendor"] as String? ?: "null",
            cdnWithOrigin = this.urlInfo.qos["cdnWithOrigin"] as String? ?: "null",
            error = this.error,
            errorDetail = this.errorDetail,
        ),
    )

/**
 * Copies cause, metrics and loopCount unchanged.
 */
internal fun PqoeEventData.OnPlaybackResumed.toOnPlaybackResumed() =
    PqoeEventType.OnPlaybackResumed(
        PlaybackResumedEventArgs(
            cause = this.cause,
            playbackMetrics = this.playbackMetrics,
            loopCount = this.loopCount,
        ),
    )

/**
 * Copies the seek description (direction, distance, skip type) together with its cause and
 * playback context.
 */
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

/**
 * Carries both the current and the average video bitrate with the metrics snapshot.
 */
internal fun PqoeEventData.OnBitrateChanged.toOnBitrateChanged() =
    PqoeEventType.OnBitrateChanged(
        BitrateChangedEventArgs(
            playbackMetrics = this.playbackMetrics,
            videoAverageBitrate = this.videoAverageBitrate,
            videoBitrate = this.videoBitrate,
        ),
    )

/**
 * Carries only the audio bitrate; no metrics snapshot is attached.
 */
internal fun PqoeEventData.OnAudioBitrateChanged.toOnAudioBitrateChanged() =
    PqoeEventType.OnAudioBitrateChanged(
        AudioBitrateChangedEventArgs(audioBitrate = this.audioBitrate),
    )

/**
 * Carries the buffer type and context only; the matching ended event adds the duration.
 */
internal fun PqoeEventData.OnRebufferingStarted.toOnRebufferingStarted() =
    PqoeEventType.OnRebufferingStarted(
        RebufferingStartedEventArgs(
            bufferType = this.bufferType,
            playbackContext = this.playbackContext,
        ),
    )

/**
 * Same fields as the started event, plus the rebuffering duration the record already holds.
 */
internal fun PqoeEventData.OnRebufferingEnded.toOnRebufferingEnded() =
    PqoeEventType.OnRebufferingEnded(
        RebufferingEndedEventArgs(
            bufferType = this.bufferType,
            duration = this.duration,
            playbackContext = this.playbackContext,
        ),
    )

/**
 * Copies buffer segment duration, playhead position and ready timing unchanged.
 */
internal fun PqoeEventData.OnPlaybackReady.toOnPlaybackReady() =
    PqoeEventType.OnPlaybackReady(
        ReadyEventArgs(
            bufferSegmentDuration = this.bufferSegmentDuration,
            playheadPosition = this.playheadPosition,
            readyPlayerDuration = this.readyPlayerDuration,
            readyPlayerStartTime = this.readyPlayerStartTime,
        ),
    )

/**
 * Passes application context, cause, error and error detail through as they are, with no defaults,
 * unlike the reattempt CDN fields.
 */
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
 * Ad audio, video and subtitle data come from the event, while pod, placement and slot data come
 * from the adMetadata argument. trackingEvents is always null here.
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
            trackingEvents = null,
        ),
    )

/**
 * Builds the same fields as the started event, plus adErrorData and cause from the record;
 * trackingEvents is again always null.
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
            trackingEvents = null,
        ),
    )
}

/**
 * Uses no field of the receiver; the event is built entirely from adMetadata and the given server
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
 * The subtitle data is copied with timedTextEnabled replaced by the argument, and the record
 * itself is left unchanged. When adSubtitleData is null, it stays null and the flag is dropped.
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
        adSubtitleData = adSubtitleData?.copy(timedTextEnabled = timedTextEnabled),
        adVideoData = adVideoData,
        mediaSegmentType = mediaSegmentType,
        serverRequest = serverRequest,
    ),
)

/**
 * The key id and license fetch timing come from the record; the playhead position and server
 * request are supplied by the caller.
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
 * Pairs the new audio track metadata with the metrics snapshot taken at the change.
 */
internal fun PqoeEventData.OnAudioDataChanged.toPqoeOnAudioDataChanged() =
    PqoeEventType.OnAudioChanged(
        args = AudioChangedEventArgs(
            audioTrackMetadata = audioTrackMetadata,
            playbackMetrics = playbackMetrics,
        ),
    )

/**
 * Pairs the new subtitle metadata with the metrics snapshot taken at the change.
 */
internal fun PqoeEventData.OnSubtitleDataChanged.toPqoeOnSubtitleDataChanged() =
    PqoeEventType.OnSubtitleChanged(
        args = SubtitleChangedEventArgs(
            playbackMetrics = playbackMetrics,
            subtitleMetadata = subtitleMetadata,
        ),
    )

/**
 * Copies the pause cause and metrics snapshot.
 */
internal fun PqoeEventData.OnPlaybackPaused.toOnPlaybackPaused() =
    PqoeEventType.OnPlaybackPaused(
        PlaybackPausedEventArgs(
            cause = this.cause,
            playbackMetrics = this.playbackMetrics,
        ),
    )

/**
 * The record's programBoundaryInfoBlock is passed as programBoundaryInfo.
 */
internal fun PqoeEventData.OnProgramMetadataChanged.toOnProgramMetadataChanged() =
    PqoeEventType.OnProgramMetadataChanged(
        ProgramMetadataChangedEventArgs(
            playbackMetrics = this.playbackMetrics,
            programBoundaryInfo = this.programBoundaryInfoBlock,
        ),
    )

/**
 * Only presentationType is read from the record. The bitrates, track metadata and metrics must be
 * supplied by the caller as non-null current values.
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
 * Copies every startup field from the record into InitializedEventArgs, including the stream URL,
 * variant and the initial audio and subtitle metadata.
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
