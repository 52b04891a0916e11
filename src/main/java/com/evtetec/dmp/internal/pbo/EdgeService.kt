/*
 * Builds the JSON media playback selection request sent to the edge media endpoint and returns the
 * response data. mediaPayload picks the endpoint and scenario, then calls
 * mediaPlaybackSelectionPayload. That method fills a MediaPlaybackSelectionPayload.Builder from
 * the media descriptor, playback parameters, PCS configuration and device capabilities, and
 * resolveResolution handles the security-gated parts: resolution, codecs, video ranges and spatial
 * audio. PCS values are read through pcsResponseProvider on every access rather than held. The
 * last scenario and last SdkRequest stay readable, and one Moshi converter in the companion
 * serializes every payload.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSession.StreamType
import com.evtetec.dmp.PlaybackSession.VideoRange
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.pbo.adapters.PboInsertionPointAdapterFactory
import com.evtetec.dmp.internal.pbo.adapters.PboSgaiVodInsertionPointContentAdapterFactory
import com.evtetec.dmp.internal.pbo.adapters.PboSsaiVodInsertionPointContentAdapterFactory
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pcs.PlaybackConfig
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.internal.media.adapters.InsertionPointAdapterFactory
import com.jalnovo.sdk.internal.media.adapters.SgaiVodInsertionPointContentAdapterFactory
import com.jalnovo.sdk.internal.media.adapters.SsaiVodInsertionPointContentAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiBigDecimalAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.MoshiVoidAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.jalnovo.sdk.internal.telemetry.dust.DataPairAdapter
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaQuality
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.SupportedCodec
import com.jalnovo.sdk.media.VideoResolution
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Exhaustive when over the three SDK codecs, so a new SupportedCodec constant stops this from
 * compiling until it gets a mapping here.
 */
fun SupportedCodec.toDmp(): PlaybackSession.SupportedCodec {
    return when (this) {
        SupportedCodec.h264 -> PlaybackSession.SupportedCodec.h264
        SupportedCodec.h265 -> PlaybackSession.SupportedCodec.h265
        SupportedCodec.vp9 -> PlaybackSession.SupportedCodec.vp9
    }
}

/**
 * Maps by constant name with valueOf, so both enums must share names; a name missing from the PBO
 * enum throws IllegalArgumentException.
 */
private fun com.jalnovo.sdk.internal.media.InsertionPointVisualElementType.toPboVisualType(): InsertionPointVisualElementType {
    return InsertionPointVisualElementType.valueOf(name)
}

/**
 * Dagger keeps one instance per component carrying PlaybackSessionScope, so the two lastRequested
 * fields reflect the latest mediaPayload call made through that instance.
 */
@PlaybackSessionScope
class EdgeService @Inject constructor(
    private val edgeSdk: EdgeSdk,
    private val mediaCapabilitiesProvider: DmpMediaCapabilitiesProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val pcsResponseProvider: PcsResponseProvider,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
) {

    /**
     * Both getters call pcsResponseProvider.get() on every access, so one payload build reads the
     * provider many times instead of holding one snapshot.
     */
    private val config: PlaybackConfig
        get() = pcsResponse.playback

    private val pcsResponse: PcsResponse
        get() = pcsResponseProvider.get()

    /**
     * Width and height fall back independently: the LINEAR, EVENT or VOD section supplies each
     * value when non-null, and otherwise the playback section does. The pair is formatted as "WxH"
     * and matched against four known sizes. For example, 1280 and 720 give "1280x720", which lies
     * inside "res1280x720", so the result is res1280x720; a pair outside those four gives null.
     */
    private fun getPcsResolution(streamType: StreamType?): VideoResolution? {
        val streamTypeSpecificWidth = when {
            streamType == StreamType.LINEAR -> pcsResponse.linear.maxVideoWidth
            streamType == StreamType.EVENT -> pcsResponse.event.maxVideoWidth
            streamType?.isVod() == true -> pcsResponse.vod.maxVideoWidth
            else -> null
        }
        val maxVideoWidth = streamTypeSpecificWidth ?: pcsResponse.playback.maxVideoWidth

        val streamTypeSpecificHeight = when {
            streamType == StreamType.LINEAR -> pcsResponse.linear.maxVideoHeight
            streamType == StreamType.EVENT -> pcsResponse.event.maxVideoHeight
            streamType?.isVod() == true -> pcsResponse.vod.maxVideoHeight
            else -> null
        }
        val maxVideoHeight = streamTypeSpecificHeight ?: pcsResponse.playback.maxVideoHeight
        val videoResolution = listOf("${maxVideoWidth}x${maxVideoHeight}").toVideoResolution()
        logd { "PCS videoResolution: $videoResolution, streamType: $streamType" }
        return videoResolution
    }

    /**
     * Takes the stream-type section's list, or the playback section's when that is null, and
     * parses each entry case-insensitively. It keeps only ranges the device reports through
     * getSupportedVideoRanges, in PCS order. Example: ["hdr10", "DOLBY_VISION", "foo"] parses to
     * [HDR10, DOLBY_VISION], and a device supporting only HDR10 yields [HDR10]. A null list, or
     * one with no recognised entry, yields an empty list.
     */
    private fun getPcsVideoRanges(streamType: StreamType?): List<VideoRange> {
        val streamTypeSpecificRanges = when {
            streamType == StreamType.LINEAR -> pcsResponse.linear.videoRanges
            streamType == StreamType.EVENT -> pcsResponse.event.videoRanges
            streamType?.isVod() == true -> pcsResponse.vod.videoRanges
            else -> null
        }
        val ranges = streamTypeSpecificRanges ?: pcsResponse.playback.videoRanges
        if (ranges != null) {
            val result = ranges.mapNotNull { it.toVideoRange() }
                .takeIf { it.isNotEmpty() }
            if (result != null) {
                val supported = mediaCapabilitiesProvider.supportedVideoRanges.toSet()
                val filtered = (result intersect supported).toList()

                logd {
                    "PCS videoRanges: $ranges, streamType:$streamType, supported: $supported, result: $filtered"
                }

                return filtered
            }
        }

        return emptyList()
    }

    /**
     * An override resolution short-circuits everything else. With Widevine checks enabled, HD is
     * granted or 720p is forced, and spatial audio is decided separately. Afterwards, a
     * still-unset resolution takes the client preference (only when HD is allowed or checks are
     * off), then the PCS resolution.
     */
    private fun MediaPlaybackSelectionPayload.Builder.resolveResolution(
        allowL1: Boolean,
        mediaDescriptor: MediaDescriptor,
        overrideResolution: PixelDimensions?,
        streamType: StreamType?,
        playbackParameters: PlaybackSession.PlaybackParameters,
    ) {
        val widevineSecurityLevel = mediaCapabilitiesProvider.widevineSecurityLevel
        val minimumSecurityLevel = config.widevine.minimumSecurityLevel
        // HD security passes when the PCS minimum is level3, or when the device is level1 and
        // allowL1 is set. Example: a level1 minimum with a level3 device gives false, while a
        // level1 device with allowL1 gives true whatever the minimum.
        // mediaPlaybackSelectionPayload passes allowL1 only by its default of true.
        val meetsHdSecurityRequirements = (
            (minimumSecurityLevel == WidevineSecurityLevel.level3) ||
                (widevineSecurityLevel == WidevineSecurityLevel.level1 && allowL1)
            )
        val allowHd = meetsHdSecurityRequirements &&
            !config.widevine.isContentAccessRestricted
        // Spatial audio can pass without HD: with a level3 device under a level1 minimum,
        // allowSpatialAudioOnL3 alone enables it, unless content access is restricted.
        val allowSpatialAudio = (
            meetsHdSecurityRequirements ||
                config.allowSpatialAudioOnL3
            ) && !config.widevine.isContentAccessRestricted
        val widevineSecurityCheckRequirementsEnabled = config.widevine.enabled
        logd {
            "widevineSecurityLevel:${widevineSecurityLevel}, " +
                "minimumSecurityLevel:${minimumSecurityLevel}, " +
                "allowHd:$allowHd, allowSpatialAudio:$allowSpatialAudio, " +
                "meetsHdSecurityRequirements:$meetsHdSecurityRequirements, " +
                "widevineSecurityCheckRequirementsEnabled:$widevineSecurityCheckRequirementsEnabled"
        }
        // An override sets only the resolution; codecs, 3D, playlist duration, video ranges and
        // audio type are all left unset on the builder.
        if (overrideResolution != null) {
            logd { "using override resolution max: $overrideResolution" }
            this.resolution(VideoResolution(listOf(overrideResolution)))
        } else {
            // With Widevine checks disabled, none of the codec, range or audio calls below are
            // made, and only the resolution steps after this block run.
            if (widevineSecurityCheckRequirementsEnabled) {
                if (allowHd) {
                    logd {
                        "widevine security check enabled and allowHd is true"
                    }
                    val hdcpSecurityLevel = mediaCapabilitiesProvider.hdcpSecurityLevel
                    // Codec precedence: playbackParameters.supportedCodecs, else the descriptor's
                    // single preferred codec, else every codec the capabilities provider reports.
                    this.codecs(
                        playbackParameters.supportedCodecs
                            ?: mediaDescriptor.mediaPreferences?.preferredCodec?.let {
                                listOf(it)
                            }?.map { it.toDmp() }
                            ?: mediaCapabilitiesProvider.ourSupportedCodecs,
                        mediaCapabilitiesProvider.supportsMultiCodecMultiVariant(),
                    )
                    this.prefer3D(playbackParameters.prefer3d)
                    this.maxPlaylistDurationMillis(playbackParameters.maxPlaylistDurationMillis)
                    // Video ranges are requested only when HDCP is enhanced or unknown; any other
                    // HDCP level leaves them unset.
                    if (
                        hdcpSecurityLevel == HdcpSecurityLevel.enhanced ||
                        hdcpSecurityLevel == HdcpSecurityLevel.unknown
                    ) {
                        // Range precedence: non-empty playback parameters, else the SDK provider's
                        // HDR types, else PCS ranges filtered to what this device supports, which
                        // may be empty.
                        val videoRanges = playbackParameters.videoRanges.takeIf { it.isNotEmpty() }
                            ?: mediaCapabilitiesProvider
                                .supportedHdrTypes
                                .map { it.toVideoRange() }
                                .takeIf { it.isNotEmpty() }
                            ?: getPcsVideoRanges(streamType = streamType)
                        logd {
                            "using  videoRanges: $videoRanges"
                        }
                        this.videoRanges(videoRanges = videoRanges)
                    }
                } else {
                    // HD is not allowed here, so resolution is capped at 1280x720. Because it is
                    // then set, it also blocks the preferred and PCS resolution steps below.
                    logd {
                        "widevine security check not enabled, using fallback 720p resolution"
                    }
                    // fallback to 720p if hd is not allowed
                    this.resolution(
                        VideoResolution(
                            listOf(
                                PixelDimensions.res1280x720,
                            ),
                        ),
                    )
                }
                // Does not depend on allowHd. Each audio type is chosen only if the device
                // supports it and the descriptor lists it, so a descriptor without preferences
                // sets neither.
                if (allowSpatialAudio) {
                    logd {
                        "spatial audio allowed, checks enabled and allowSpatialAudio is true"
                    }
                    val preferredAudioTypes = mediaDescriptor.mediaPreferences?.preferredAudioTypes
                        ?: emptyList()
                    val supportsAtmos = mediaCapabilitiesProvider.supportsAtmos()
                    val supportsDTSX = mediaCapabilitiesProvider.supportsDTSX()
                    if (supportsAtmos && preferredAudioTypes.contains(AudioType.atmos)) {
                        this.audioType(AudioType.atmos)
                    }
                    // When both qualify, audioType is called with atmos and then with dtsx.
                    // preferDTSX is set only on the dtsx path.
                    if (supportsDTSX && preferredAudioTypes.contains(AudioType.dtsx)) {
                        this.audioType(AudioType.dtsx)
                        this.preferDTSX(
                            preferDTSX = mediaDescriptor.mediaPreferences?.preferDtsx == true,
                        )
                    }
                }
            }

            // once we've determined our security capabilities, we can check for
            // user preferred resolution
            if (this.getResolution() == null &&
                (allowHd || !widevineSecurityCheckRequirementsEnabled)
            ) {
                // The return leaves resolveResolution entirely and skips the PCS fallback; without
                // a preference, control drops through to it.
                mediaDescriptor.mediaPreferences?.preferredResolution?.let {
                    logd {
                        "using client preferred resolution: $it"
                    }
                    this.resolution(it)
                    return
                }
            }

            // A resolution already set (the 720p cap or the client preference) is kept. Otherwise
            // the PCS value is applied, and it may be null.
            this.getResolution()?.let {
                logd {
                    "using resolution: $it"
                }
            }
                ?: getPcsResolution(streamType = streamType).let { pcsResolution ->
                    logd {
                        "using PCS resolution: $pcsResolution"
                    }
                    this.resolution(pcsResolution)
                }
        }
    }

    /**
     * Exhaustive over HdrType, so a new HdrType constant needs a mapping here before this
     * compiles.
     */
    private fun HdrType.toVideoRange(): VideoRange = when (this) {
        HdrType.HDR10 -> VideoRange.HDR10
        HdrType.DOLBY_VISION -> VideoRange.DOLBY_VISION
    }

    /**
     * Matching is case-insensitive, so "hdr10" and "Dolby_Vision" match. Anything else returns
     * null and is dropped by callers through mapNotNull.
     */
    private fun String.toVideoRange(): VideoRange? = when {
        equals("HDR10", ignoreCase = true) -> VideoRange.HDR10
        equals("DOLBY_VISION", ignoreCase = true) -> VideoRange.DOLBY_VISION
        equals("DOLBY_VISION_20", ignoreCase = true) -> VideoRange.DOLBY_VISION_20
        else -> null
    }

    /**
     * Each string matches when it is a substring of a known constant name; for example,
     * "3840x2160" lies inside "res3840x2160". Unmatched strings are dropped, and an empty result
     * returns null rather than an empty VideoResolution.
     */
    private fun List<String>.toVideoResolution(): VideoResolution? {
        fun String.toPixelDimensions(): PixelDimensions? {
            return when {
                "res1920x1080".contains(this) -> PixelDimensions.res1920x1080
                "res1280x720".contains(this) -> PixelDimensions.res1280x720
                "res3840x2160".contains(this) -> PixelDimensions.res3840x2160
                "res720x576".contains(this) -> PixelDimensions.res720x576
                else -> null
            }
        }

        val pixelDimensions = mapNotNull { it.toPixelDimensions() }
        return VideoResolution(pixelDimensions).takeIf {
            pixelDimensions.isNotEmpty()
        }
    }

    /**
     * overrideMaxResolution bypasses the security-based logic in resolveResolution, and
     * overrideMediaQuality comes first when mediaPayload chooses the scenario.
     */
    data class MediaPayloadParams(
        val mediaDescriptor: MediaDescriptor,
        val mediaParameters: PlaybackSession.MediaParameters,
        val overrideAccessToken: String? = null,
        val playbackSessionId: String,
        val authorizationData: AuthorizationData,
        val overrideMaxResolution: PixelDimensions? = null,
        val overrideMediaQuality: MediaQuality? = null,
    )

    /**
     * Builds the payload from the descriptor passed in, which mediaPayload may have altered for
     * TVE. The stream type comes from the Conviva media parameters. When it is null, allowed
     * creatives are omitted, per-stream-type PCS values fall back to the playback section, and no
     * live segment duration is sent.
     */
    private fun mediaPlaybackSelectionPayload(
        mediaDescriptor: MediaDescriptor,
        params: MediaPayloadParams,
        allowL1: Boolean = true,
    ): MediaPlaybackSelectionPayload {
        val streamType = params.mediaParameters.convivaMediaParameters?.streamType
        return MediaPlaybackSelectionPayload.Builder(
            mediaDescriptor.locator.id,
        )
            .playbackSessionId(playbackSessionId = params.playbackSessionId).apply {
                // Resolution, codecs and audio are settled first. The protocol that follows is the
                // descriptor's preference, else the PCS default, and it is left unset when both
                // are null.
                resolveResolution(
                    allowL1 = allowL1,
                    mediaDescriptor = mediaDescriptor,
                    overrideResolution = params.overrideMaxResolution,
                    streamType = streamType,
                    playbackParameters = params.mediaParameters.playbackParameters,
                )
                (
                    mediaDescriptor.mediaPreferences?.preferredProtocol
                        ?: config.playlistUrlHttpProtocolDefault
                    )?.let { protocol(it) }
                // Creatives apply only to VOD: any other or null stream type sends null, and VOD
                // uses the descriptor's list, else the PCS VOD ads config.
                allowedCreatives(
                    when {
                        streamType?.isVod() != true -> null
                        else -> mediaDescriptor.mediaPreferences?.allowedCreatives
                            ?: pcsResponse.ads?.vod?.allowedCreativeTypes
                    },
                )
                // Frame rate, segment types, insertion visuals and promos are set only when the
                // descriptor has preferences.
                mediaDescriptor.mediaPreferences?.let { mediaPreferences ->
                    mediaPreferences.preferredFrameRate?.toDouble()?.let(::frameRates)
                    videoSegmentTypes(
                        mediaPreferences.videoSegmentTypes,
                    )
                        .allowedInsertionVisuals(
                            mediaPreferences.allowedInsertionVisuals?.map { it.toPboVisualType() },
                        )
                        .promosSupported(mediaPreferences.promosSupported)
                }
                // When either strategy is ADPARTNER, the ad partner is named (descriptor, then PCS
                // config, then "adengine"). That strategy is sent as NONE while the other is
                // passed through unchanged.
                if (
                    mediaDescriptor.assetInsertionStrategies.point ==
                    AssetInsertionStrategy.ADPARTNER ||
                    mediaDescriptor.assetInsertionStrategies.range == AssetInsertionStrategy.ADPARTNER
                ) {
                    val adPartner = mediaDescriptor.mediaPreferences?.preferredAdPartner
                        ?: config.adPartner
                        ?: "adengine"
                    ads(adPartner)
                        .assetInsertionStrategies(
                            AssetInsertionStrategies(
                                point = when (mediaDescriptor.assetInsertionStrategies.point) {
                                    AssetInsertionStrategy.ADPARTNER -> AssetInsertionStrategy.NONE
                                    else -> mediaDescriptor.assetInsertionStrategies.point
                                },
                                range = when (mediaDescriptor.assetInsertionStrategies.range) {
                                    AssetInsertionStrategy.ADPARTNER -> AssetInsertionStrategy.NONE
                                    else -> mediaDescriptor.assetInsertionStrategies.range
                                },
                            ),
                        )
                } else {
                    assetInsertionStrategies(mediaDescriptor.assetInsertionStrategies)
                }

                // The descriptor preference wins; otherwise PCS supplies a separate value for
                // multi-view sessions.
                val maxSlideDuration = params.mediaDescriptor.mediaPreferences?.maxSlideDuration
                    ?: if (params.mediaParameters.isMultiView) {
                        pcsResponse.maxSlideDurationMultiView
                    } else {
                        pcsResponse.maxSlideDuration
                    }
                logd {
                    "mediaPreferences.maxSlideDuration: ${params.mediaDescriptor.mediaPreferences?.maxSlideDuration}, " +
                        "isMultiView: ${params.mediaParameters.isMultiView}, " +
                        "pcsMaxSlideMultiview: ${pcsResponse.maxSlideDurationMultiView}, " +
                        "pcsMaxSlideDuration: ${pcsResponse.maxSlideDuration}, " +
                        "Actual maxSlideDuration: $maxSlideDuration"
                }
                // Defaults to online initiation. The advertising id and the limit flag are read
                // from the provider on every build.
                playbackInitiationContext(
                    mediaDescriptor.playbackInitiationContext ?: PlaybackInitiationContext.online,
                )
                    .playbackSelectionAdTracking(
                        limitAdTrackingEnabled = advertisingIdProvider.limitAdTrackingEnabled,
                        id = advertisingIdProvider.getId(),
                        devicePrivacyOptOut = mediaDescriptor.devicePrivacyOptOut,
                        tcString = mediaDescriptor.tcString,
                        additionalConsent = mediaDescriptor.additionalConsent,
                        gamParameters = params.mediaParameters.adParameters?.gamParameters,
                        ageBand = params.mediaParameters.adParameters?.ageBand?.name,
                    )
                    .slugDuration(
                        slugDuration = pcsResponse.slugDuration,
                    )
                    .maxSlideDuration(maxSlideDuration = maxSlideDuration)
                // Uses the same fallback as resolution: the stream-type section, then the playback
                // section when that gives null. It is sent only for live streams, and a value in
                // playbackParameters takes its place.
                val minSegmentTargetDuration = when (streamType) {
                    StreamType.LINEAR -> pcsResponse.linear.minSegmentTargetDuration
                    StreamType.EVENT -> pcsResponse.event.minSegmentTargetDuration
                    else -> {
                        when {
                            streamType?.isVod() == true -> pcsResponse.vod.minSegmentTargetDuration
                            else -> null
                        }
                    }
                } ?: pcsResponse.playback.minSegmentTargetDuration
                if (streamType?.isLive() == true) {
                    minLiveSegmentTargetDuration(
                        params.mediaParameters.playbackParameters.minLiveSegmentTargetDuration
                            ?: minSegmentTargetDuration,
                    )
                }
                tveAuth(tveAuth = params.authorizationData.toTveAuth())
                mediaDescriptor.standardWebId?.let(::standardWebId)
            }.build().also {
                logd { it.toString() }
            }
    }

    /**
     * Starts as "none" and changes only once mediaPayload has found an endpoint, so a call that
     * returns null early leaves the previous value.
     */
    var lastRequestedPlaybackScenario: String? = "none"
        private set

    /**
     * Returns null when no media endpoint of the chosen type exists, and getOrThrow rethrows
     * request failures. Steps run in order: the scenario is recorded and put into the URL, the
     * payload is built, log attributes are emitted, and the request is recorded before it runs.
     */
    suspend fun mediaPayload(params: MediaPayloadParams): String? {
        val endpointType = params.authorizationData.toEndpointType().pbo
        // TVE requests force FMP4 segments. A descriptor without preferences is passed on with
        // null preferences, because the inner copy sits behind a safe call.
        val mediaDescriptor = if (params.authorizationData.isTve) {
            params.mediaDescriptor.copy(
                mediaPreferences = params.mediaDescriptor.mediaPreferences?.copy(
                    videoSegmentTypes = listOf("FMP4"),
                ),
            )
        } else {
            params.mediaDescriptor
        }
        val endpoint = edgeSdk.endpointProvider.getEndpoint(
            "media",
            endpointType,
        ) ?: return null
        val encryptionMode = (
            mediaDescriptor.mediaPreferences?.preferredEncryptionMode?.toString()
                ?: "ctr"
            )
        val preferredMediaQuality = mediaDescriptor.mediaPreferences?.preferredMediaQuality

        val streamType = params.mediaParameters.convivaMediaParameters?.streamType
        // Scenario precedence: overrideMediaQuality, then the preferred quality, each prefixed
        // with the encryption mode ("ctr" unless one is preferred, e.g. "ctr-<quality>"). After
        // those come the PCS scenario for the stream type, then the playback scenario.
        val scenario = when {
            params.overrideMediaQuality != null -> {
                "$encryptionMode-${params.overrideMediaQuality}"
            }
            preferredMediaQuality != null -> {
                "$encryptionMode-$preferredMediaQuality"
            }

            streamType == StreamType.LINEAR -> pcsResponse.linear.scenario
            streamType == StreamType.EVENT -> pcsResponse.event.scenario
            streamType?.isVod() == true -> {
                pcsResponse.vod.scenario
            }
            else -> {
                pcsResponse.playback.scenario
            }
        }
        lastRequestedPlaybackScenario = scenario
        // Fills the "{scenario}" placeholder in the endpoint URL; a URL without it stays
        // unchanged.
        val adjustedUrl = endpoint.replaceInUrl("{scenario}", scenario)

        val payload = mediaPlaybackSelectionPayload(
            mediaDescriptor = mediaDescriptor,
            params = params,
        )
        // tryEmit does not suspend. If the shared flow cannot take the event without suspending,
        // the event is dropped and false is returned.
        events.tryEmit(
            PlaybackSessionEvent.InternalPlaybackSessionEvent.UpdateLogAttributes(
                payload.toLogAttributes(
                    scenario = scenario,
                    params = params,
                ),
            ),
        )
        val sdkRequest = SdkRequest(
            endpoint = adjustedUrl,
            pathParams = emptyList(),
            headers = edgeSdk.middlewareFactory.requestPreparers(
                params.overrideAccessToken,
            ),
            responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers(),
            body = StringRequestBody(
                contentType = "application/json",
                content = moshiConverter.serialize(payload),
            ),
        )
        // Recorded before execution, so it stays available even when the request then throws.
        lastRequestedSdkRequest = sdkRequest
        val response = edgeSdk.executeRequest(sdkRequest)
            .getOrThrow()
        // A successful response with no data yields null.
        return response.responseData?.z0()
    }

    var lastRequestedSdkRequest: SdkRequest? = null
        private set

    /**
     * Built once and shared by every EdgeService, and moshiConverter serializes each payload in
     * mediaPayload.
     */
    @Suppress("StringLiteralDuplication")
    companion object {
        const val TAG = "EdgeService"
        /**
         * Adapters are registered in this order before build(), and Moshi consults added adapters
         * in registration order.
         */
        private val moshi: Moshi =
            DefaultMoshiBuilderFactory.newBuilderInstance().run {
                add(JodaTimeAdapter())
                add(MoshiVoidAdapter())
                add(MoshiBigDecimalAdapter())
                add(ErrorReasonAdapterFactory())
                add(UUIDAdapter())
                add(DataPairAdapter())
                add(InsertionPointAdapterFactory())
                add(SgaiVodInsertionPointContentAdapterFactory())
                add(SsaiVodInsertionPointContentAdapterFactory())
                add(PboInsertionPointAdapterFactory())
                add(PboSgaiVodInsertionPointContentAdapterFactory())
                add(PboSsaiVodInsertionPointContentAdapterFactory())
                add(OpenEndedEnumAdapterFactory())
                build()
            }

        val moshiConverter: MoshiConverter = MoshiConverter(moshi)
    }
}
