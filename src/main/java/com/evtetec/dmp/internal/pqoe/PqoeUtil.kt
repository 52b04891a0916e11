/*
 * Converts player, network and service-error objects into the report models used for playback
 * quality events. Most helpers are independent extension functions with no shared mutable state,
 * so they can be called in any order. Stream selection works in two steps: a profile event first
 * looks for a variant with the same bandwidth and, failing that, falls back to a
 * resolution-distance search over the variant list. Service errors go through
 * getServiceErrorResponse, which both error converters use, and server requests can be built
 * either from an SDK request or from a recorded HTTP event listener.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.internal.network.OkHttpEventListener
import com.evtetec.dmp.sgai.ext.toFetchStatus
import com.evtetec.dmp.sgai.ext.toNetworkError
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.media.AdsQos
import com.jalnovo.sdk.internal.media.AdsSubscriptionType
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AudioMetadata
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.MediaFetchError
import com.jalnovo.sdk.pqoe.models.NetworkError
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StreamVariant
import com.jalnovo.sdk.pqoe.models.SubtitleMetadata
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.jalnovo.sdk.service.ServiceError
import java.net.URI
import java.util.UUID

const val PROGRAM_BOUNDARY_INFO_BLOCK = "programBoundaryInfoBlock"

/**
 * Builds a parameter set with fixed values in which only the media title varies; the interaction,
 * content duration and experiment fields are left null or empty.
 */
fun defaultPqoeParameters(title: String) = PlaybackSession.PqoeParameters(
    actionInfoBlock = "testStream_actionInfoBlock",
    activitySessionId = "testStream_activitySessionId",
    contentDurationMs = null,
    contentKeys = mapOf(),
    dictionaryVersion = "",
    experimentKeys = listOf(),
    experiments = listOf(),
    interactionId = null,
    localMedia = true,
    mediaPreBuffer = false,
    mediaTitle = title,
    pageViewId = "",
    partner = Partner.launchpad,
    playbackIntent = PlaybackIntent.userAction,
    pqmGroupId = null,
    pqmVersion = null,
    subscriptionId = "",
    viewingEnvironment = null,
)

private const val POSITION_UNAVAILABLE = -1L

/**
 * Clamps any value below -1 up to -1 and leaves everything else as it is, so -5 becomes -1 while 0
 * and positive positions pass through unchanged.
 */
fun Long.toEventPlayhead(): Long {
    return if (this < POSITION_UNAVAILABLE) {
        POSITION_UNAVAILABLE
    } else {
        this
    }
}

/**
 * Suspends only because isLivePlayback is a suspend call; every result is either Live or VOD.
 */
suspend fun MetadataProvider.productType(): ProductType {
    return if (isLivePlayback()) ProductType.Live else ProductType.VOD
}

private fun List<PlaybackVariant>.findClosestMatchingResolution(
    profileEvent: PlaybackSessionEvent.ProfileEvent,
): PlaybackVariant? {
    // Prefers variants whose audio channels match the profile event,
    // picking the smallest Euclidean distance (square distance, actually)
    // in resolution to that of the profile event.
    return minByOrNull { it.resolutionDistance(profileEvent) }
}
/**
 * Returns Int.MAX_VALUE as a "no match" score when channels differ or the resolution cannot be
 * parsed. If every variant scores Int.MAX_VALUE, minByOrNull still returns the first one rather
 * than null.
 */
private fun PlaybackVariant.resolutionDistance(profileEvent: PlaybackSessionEvent.ProfileEvent): Int {
    if (audioChannels.toString() != profileEvent.channels) return Int.MAX_VALUE
    // A resolution such as "1920x1080" splits into exactly two parts; strings with more than one
    // "x" give more parts and are rejected by the size check.
    val xs = resolution.split("x", limit = 4)
    if (xs.size != 2) return Int.MAX_VALUE
    val x = xs[0].trim().toIntOrNull() ?: return Int.MAX_VALUE
    val y = xs[1].trim().toIntOrNull() ?: return Int.MAX_VALUE
    // For example, a 1280x720 variant against a 1920x1080 event gives dx = -640 and dy = -360, for
    // a score of 409600 + 129600 = 538400.
    val dx = x - profileEvent.width
    val dy = y - profileEvent.height
    return dx * dx + dy * dy
}

/**
 * A single shared instance that uses -1 for the playhead, lengths and slot number, with a postroll
 * placement, for cases with no real ad data.
 */
private val placeHolderAdMetadata = AdMetadata(
    adPlayheadPosition = -1,
    adPodData = AdPodData(
        plannedLength = -1,
        plannedSlotCount = -1,
    ),
    adPodPlacement = AdPodPlacement(
        midrollIndex = null,
        podPosition = PodPosition.postroll,
    ),
    adSlotData = AdSlotData(
        adMediaId = "00000000-0000-0000-0000-000000000000",
        plannedLength = -1,
        slotNumber = -1,
    ),
)

/**
 * A null track yields the unknown type with "unknown" strings. Channels are stored as a string,
 * and a non-numeric value becomes 0 channels.
 */
fun AudioTrack?.toAudioMetadata(): AudioMetadata {
    val type = when {
        this == null -> AudioTrackType.unknown
        isDescriptiveAudio -> AudioTrackType.descriptive
        else -> AudioTrackType.primary
    }
    return AudioMetadata(
        audioChannels = this?.channels?.toIntOrNull() ?: 0,
        audioCodec = this?.codec ?: "unknown",
        language = this?.language ?: "unknown",
        name = this?.name ?: "unknown",
        playlistAudioTrackType = type,
    )
}

fun TextTrack?.toSubtitleMetadata(
    areSubtitlesVisible: Boolean,
): SubtitleMetadata {
    // When subtitles are hidden, every field except visibility is null, whatever the track is.
    return if (!areSubtitlesVisible) {
        SubtitleMetadata(areSubtitlesVisible = false, isForced = null, language = null, name = null, playlistTimedTextTrackType = null)
    } else {
        SubtitleMetadata(
            areSubtitlesVisible = true,
            isForced = this?.isForced ?: false,
            language = this?.language ?: "unknown",
            name = this?.name ?: "unknown",
            playlistTimedTextTrackType =
            when {
                // The order of checks sets priority: a track flagged both SDH and forced reports
                // sdh, and cc wins over forced.
                this == null -> TimedTextTrackType.unknown
                isSdh -> TimedTextTrackType.sdh
                isCc -> TimedTextTrackType.cc
                isForced -> TimedTextTrackType.forced
                else -> TimedTextTrackType.normal
            },
        )
    }
}

fun PlaybackSessionEvent.ProfileEvent.toSelectedStreamVariant(
    streamsList: List<PlaybackVariant>?,
): StreamVariant? {
    // An exact bandwidth match on the peak bitrate wins. Only when none exists is the closest
    // resolution used, and a null list gives null.
    return (
        streamsList?.firstOrNull { sVar -> sVar.bandwidth == peakBitrate.toLong() }
            ?: streamsList?.findClosestMatchingResolution(this)
        )?.toStreamVariant()
}

fun PlaybackVariant.toStreamVariant(): StreamVariant {
    return StreamVariant(
        audioChannels = audioChannels,
        audioCodec = audioCodec,
        audioType = audioType,
        bandwidth = bandwidth,
        maxAudioRenditionBytes = maxAudioRenditionBytes,
        maxSubtitleRenditionBytes = maxSubtitleRenditionBytes,
        resolution = resolution,
        videoBytes = videoBytes,
        videoCodec = videoCodec,
        videoRange = videoRange,
    )
}

/**
 * Going through the decimal string keeps the value as written; for example, 29.97f widened
 * directly becomes 29.969999313354492, but through its string it becomes 29.97.
 */
fun Float.toPqoeFrameRate(): Double = this.toString().toDouble()

internal val AdsQos.adSessionId: String?
    get() {
        // An existing ad session id always wins. The fallback id is used only for SSAI or SGAI
        // playback that requires ads, and every other case gives null.
        return this.adSession?.id ?: if (
            listOf(AssetInsertionStrategy.SSAI, AssetInsertionStrategy.SGAI)
                .contains(assetInsertionStrategy) &&
            subscriptionType == AdsSubscriptionType.ADS_REQUIRED
        ) {
            // Ad-required SSAI/SGAI playback without an ad session gets a zero placeholder id
            "00000000-0000-0000-0000-000000000000"
        } else {
            null
        }
    }

/**
 * Returns the same shared object on every call rather than a new copy.
 */
fun getPlaceHolderAdMetadata(): AdMetadata = placeHolderAdMetadata
fun Throwable?.toMediaFetchError(): MediaFetchError? {
    // A null reason, from a null or non-EdgeError throwable or an empty error list, yields null,
    // while any reason not listed maps to unknown. Both "rejected" and "downgrade" map to
    // mediaNotAllowed.
    return when (getServiceErrorResponse()?.reason) {
        "upgradeRequired" -> MediaFetchError.upgradeRequired
        "requestBlocked" -> MediaFetchError.requestBlocked
        "ageNotVerified" -> MediaFetchError.ageNotVerified
        "notEntitled" -> MediaFetchError.notEntitled
        "authenticationExpired" -> MediaFetchError.authenticationExpired
        "locationNotAllowed" -> MediaFetchError.locationNotAllowed
        "loginRequired" -> MediaFetchError.loginRequired
        "mediaUnavailable" -> MediaFetchError.contentNotAvailable
        "userProfileNotFound" -> MediaFetchError.profileMissing
        "blackout" -> MediaFetchError.blackout
        "parentalControlsRestricted" -> MediaFetchError.parentalControlsRestricted
        "rejected" -> MediaFetchError.mediaNotAllowed
        "locationAcquisitionError" -> MediaFetchError.locationAcquisitionError
        "profilePinMissing" -> MediaFetchError.profilePinMissing
        "requestTemporarilyBlocked" -> MediaFetchError.requestTemporarilyBlocked
        "streamConcurrencyViolation" -> MediaFetchError.concurrency
        "profilePersonalInfoMissing" -> MediaFetchError.profilePersonalInfoMissing
        "temporarilyUnavailable" -> MediaFetchError.temporarilyUnavailable
        "downgrade" -> MediaFetchError.mediaNotAllowed
        "unexpectedError" -> MediaFetchError.unexpectedError
        "temporarilyThrottled" -> MediaFetchError.temporarilyThrottled
        "authorizationExpired" -> MediaFetchError.authorizationExpired
        "pinExpired" -> MediaFetchError.pinExpired
        "gdprConsentConflict" -> MediaFetchError.gdprConsentConflict
        "kidsModeEnabled" -> MediaFetchError.pcon

        null -> null
        else -> MediaFetchError.unknown
    }
}

/**
 * Produces a reason only when a service error is found, taking its code and description from the
 * first error.
 */
fun Throwable?.toErrorReason(): ErrorReason? =
    getServiceErrorResponse()?.let { serviceErrorResponse ->
        ErrorReason(
            code = serviceErrorResponse.code,
            description = serviceErrorResponse.description,
        )
    }

/**
 * A null intent and any intent not listed fall through to fullScreen.
 */
fun PlaybackIntent?.toPlaybackMode(): PlaybackMode {
    return when (this) {
        PlaybackIntent.pip -> PlaybackMode.pip
        PlaybackIntent.autoplay,
        PlaybackIntent.autoplayBrowseBackground,
        PlaybackIntent.autoplayBrowseHome,
        PlaybackIntent.autoplayBrowseHeroImmersive,
        PlaybackIntent.useractionBrowseTileFocus,
        PlaybackIntent.background,
        PlaybackIntent.tileFocus,
        -> PlaybackMode.windowed
        else -> PlaybackMode.fullScreen
    }
}

/**
 * The when has no else branch, so the compiler requires every source state to be mapped here.
 */
fun com.jalnovo.sdk.media.qoe.PlaybackState.toPlaybackState(): PlaybackState {
    return when (this) {
        com.jalnovo.sdk.media.qoe.PlaybackState.paused -> PlaybackState.paused
        com.jalnovo.sdk.media.qoe.PlaybackState.buffering -> PlaybackState.buffering
        com.jalnovo.sdk.media.qoe.PlaybackState.finished -> PlaybackState.finished
        com.jalnovo.sdk.media.qoe.PlaybackState.playing -> PlaybackState.playing
    }
}

fun MediaDescriptor.toAdInsertionType(): AdInsertionType {
    val strategies = assetInsertionStrategies
    return when {
        // SGAI is checked before SSAI, so a descriptor with SSAI for points and SGAI for ranges
        // reports sgai.
        strategies.point == AssetInsertionStrategy.SGAI || strategies.range == AssetInsertionStrategy.SGAI -> AdInsertionType.sgai
        strategies.point == AssetInsertionStrategy.SSAI || strategies.range == AssetInsertionStrategy.SSAI -> AdInsertionType.ssai
        else -> AdInsertionType.none
    }
}

/**
 * Only the first error in the response is used, and any throwable that is not an EdgeError gives
 * null.
 */
fun Throwable?.getServiceErrorResponse(): ServiceError? =
    (this as? EdgeError)?.serviceErrorResponse?.errors?.firstOrNull()

fun SdkRequest?.toServerRequest(
    hadError: Boolean = false,
    roundTripTime: Int,
    networkType: NetworkType = NetworkType.unknown,
    cdnName: String?,
): ServerRequest {
    // Building a URI from a malformed URL string throws URISyntaxException here, before any fields
    // are filled.
    val uri = this?.url?.let { URI(it) }
    // The status is always completed, and each call generates a new random request id. A missing
    // CDN name becomes the literal string "null".
    return ServerRequest(
        cdnName = cdnName ?: "null",
        error = if (hadError) NetworkError.unknown else null,
        host = uri?.host ?: "",
        method = (this?.method ?: HttpMethod.GET).name.lowercase(),
        networkType = networkType,
        path = uri?.path ?: "",
        requestId = UUID.randomUUID().toString(),
        roundTripTime = roundTripTime,
        serverIP = null,
        status = FetchStatus.completed,
        statusCode = if (!hadError) {
            // Success is assumed to mean status 200; when hadError is true the code is null and
            // the error is unknown.
            200
        } else {
            null
        },
        timeToFirstByte = null,
    )
}

/**
 * Unlike the SDK-request variant, this takes the request id, timing, status and server address
 * from the listener, and every field falls back to null or empty when the listener itself is null.
 */
fun OkHttpEventListener?.toServerRequest(
    networkType: NetworkType = NetworkType.unknown,
    cdnName: String? = null,
): ServerRequest {
    return ServerRequest(
        cdnName = cdnName ?: "null",
        error = if (this != null) {
            // An error is reported only when the listener recorded an exception, with the
            // connection state passed along to classify it.
            this.exception?.let { exception ->
                exception.toNetworkError(this.isConnected)
            }
        } else null,
        host = this?.host ?: "",
        method = (this?.method?.ifBlank { null } ?: "GET").lowercase(),
        networkType = networkType,
        path = this?.path ?: "",
        requestId = this?.requestId,
        roundTripTime = this?.roundTripTimeMs,
        serverIP = this?.ipAddress,
        status = this?.exception.toFetchStatus(),
        statusCode = this?.responseCode,
        timeToFirstByte = this?.msTimeToFirstByte?.toInt(),
    )
}
