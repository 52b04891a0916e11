/*
 * Builds a media playback selection request, sends it to the edge SDK's "media" endpoint and
 * returns the raw response body as UTF-8 text. mediaPayload picks a scenario string for the URL,
 * then mediaPlaybackSelectionPayload fills a payload builder, calling resolveResolution to choose
 * codecs, audio types, video ranges and a resolution from device capabilities and the current
 * pcsResponse. The payload is serialized to JSON by a converter shared through the companion
 * object. pcsResponse is mutable state read on every request, so it must be assigned before a
 * request for its values to apply. The scenario and request of the latest call are kept for later
 * inspection.
 */
package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pcs.PlaybackConfig
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.response.ResponseHandler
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
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaQuality
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.VideoResolution
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import logcat.logcat

/**
 * Depends on the edge SDK for endpoints, middleware and execution, on the capabilities provider
 * for device codec, HDR, HDCP and Widevine support, and on the advertising ID provider for
 * ad-tracking fields.
 */
class EdgeService(
    private val edgeSdk: EdgeSdk,
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider,
    private val advertisingIdProvider: AdvertisingIdProvider
) {

    companion object {
        const val TAG = "EdgeService"
        /**
         * Moshi tries adapters and factories in the order they were added, so this list sets which
         * adapter wins when more than one handles a type.
         */
        private val moshi = DefaultMoshiBuilderFactory.newBuilderInstance()
            .add(JodaTimeAdapter())
            .add(MoshiVoidAdapter())
            .add(MoshiBigDecimalAdapter())
            .add(ErrorReasonAdapterFactory())
            .add(UUIDAdapter())
            .add(DataPairAdapter())
            .add(InsertionPointAdapterFactory())
            .add(SgaiVodInsertionPointContentAdapterFactory())
            .add(SsaiVodInsertionPointContentAdapterFactory())
            .add(OpenEndedEnumAdapterFactory())
            .build()
        /**
         * Held in the companion object, so every instance serializes payloads with the same
         * converter.
         */
        val moshiConverter = MoshiConverter(moshi)
    }

    /**
     * Starts as a default-constructed response and is replaced from outside; scenario, sizes,
     * slide durations and Widevine rules all come from whatever value is set when a request is
     * built.
     */
    var pcsResponse: PcsResponse = PcsResponse()

    /**
     * Set just before the request executes, so it still holds the request when execution throws.
     */
    var lastRequestedSdkRequest: SdkRequest? = null
        private set

    /**
     * Holds "none" until the first call gets past the endpoint lookup.
     */
    var lastRequestedPlaybackScenario: String = "none"
        private set

    /**
     * Reads pcsResponse on every access, so replacing pcsResponse changes config at once.
     */
    private val config: PlaybackConfig
        get() {
            return pcsResponse.playback
        }

    /**
     * Returns null when no media endpoint exists or the response has no body, and throws when the
     * request result is a failure.
     */
    suspend fun mediaPayload(
        params: MediaPayloadParams
    ): String? {
        val endpointType = params.authorizationData.toEndpointType()
        // When mediaPreferences is null the copy keeps it null, so no segment type override is
        // made.
        val mediaDescriptor = if (params.authorizationData.isTve) {
            // if TVE, always override videoSegmentTypes to be FMP4
            params.mediaDescriptor.copy(mediaPreferences = params.mediaDescriptor.mediaPreferences?.copy(videoSegmentTypes = listOf("FMP4")))
        } else {
            params.mediaDescriptor
        }
        // Returning here happens before the last-request fields are updated, so they keep the
        // values of the previous call.
        val mediaEndpoint = edgeSdk.endpointProvider.getEndpoint("media", endpointType.pbo) ?: return null
        // With no preferred encryption mode the scenario prefix falls back to "ctr".
        val encryptScheme = mediaDescriptor.mediaPreferences?.preferredEncryptionMode?.toString() ?: "ctr"
        val quality = mediaDescriptor.mediaPreferences?.preferredMediaQuality ?: null
        val streamType = params.mediaParameters.convivaMediaParameters?.streamType

        // Priority is override quality, then preferred quality, then the section for the stream
        // type, then the generic playback section. With no encryption preference and an override
        // whose string form is Q, the scenario is "ctr-Q" whatever the stream type.
        val scenario = if (params.overrideMediaQuality != null) {
            "$encryptScheme-${params.overrideMediaQuality}"
        } else if (quality != null) {
            "$encryptScheme-$quality"
        } else if (streamType == PlaybackSession.StreamType.LINEAR) {
            pcsResponse.linear.scenario
        } else if (streamType == PlaybackSession.StreamType.EVENT) {
            pcsResponse.event.scenario
        } else if (streamType?.isVod() == true) {
            pcsResponse.vod.scenario
        } else {
            pcsResponse.playback.scenario
        }
        lastRequestedPlaybackScenario = scenario

        // The scenario fills the "{scenario}" placeholder in the endpoint URL.
        val url = mediaEndpoint.replaceInUrl("{scenario}", scenario)
        val payload = mediaPlaybackSelectionPayload(
            mediaDescriptor = mediaDescriptor,
            params = params,
        )

        val payloadJson = moshiConverter.serialize(payload)
        // A null overrideAccessToken is passed through as is, leaving the token choice to the
        // middleware factory.
        val requestPreparers: List<RequestPreparer> = edgeSdk.middlewareFactory.requestPreparers(
            overrideAccessToken = params.overrideAccessToken,
        )
        val responseHandlers: List<ResponseHandler> = edgeSdk.middlewareFactory.defaultResponseHandlers()
        val body = StringRequestBody("application/json", payloadJson)
        val sdkRequest = SdkRequest(url, emptyList(), requestPreparers, responseHandlers, body)
        lastRequestedSdkRequest = sdkRequest
        val sdkResponse = edgeSdk.executeRequest(sdkRequest)
        // getOrThrow rethrows the stored failure, so network or handler errors reach the caller as
        // exceptions.
        return sdkResponse.getOrThrow().responseData?.readUtf8()
    }

    /**
     * Assembles the request body; allowL1 is passed on to resolveResolution, where it decides
     * whether a level 1 Widevine device counts as meeting the HD security requirement.
     */
    private fun mediaPlaybackSelectionPayload(
        mediaDescriptor: MediaDescriptor,
        params: MediaPayloadParams,
        allowL1: Boolean = true,
    ): MediaPlaybackSelectionPayload {
        val streamType = params.mediaParameters.convivaMediaParameters?.streamType
        // Allowed creatives are sent only for VOD stream types and stay null for every other type.
        val allowedCreatives = if (streamType?.isVod() == true) pcsResponse.vod.allowedCreatives else null
        val payloadBuilder = MediaPlaybackSelectionPayload.Builder(mediaDescriptor.locator.id)
            .playbackSessionId(params.playbackSessionId)
            .allowedCreatives(allowedCreatives)
            .apply { resolveResolution(this, allowL1, mediaDescriptor, params.overrideMaxResolution, streamType, params.mediaParameters.playbackParameters) }
            .apply {
                (mediaDescriptor.mediaPreferences?.preferredProtocol ?: config.playlistUrlHttpProtocolDefault)?.let {
                    // The preferred protocol wins over the configured default; when both are null
                    // no protocol is set.
                    protocol(it)
                }
            }
            .apply {
                // When mediaPreferences is null, frame rate, segment types, insertion visuals and
                // promo support are all left unset.
                mediaDescriptor.mediaPreferences?.let {
                    it.preferredFrameRate?.let { pfr ->
                        frameRates(pfr.toDouble())
                    }
                    videoSegmentTypes(it.videoSegmentTypes)
                    allowedInsertionVisuals(it.allowedInsertionVisuals)
                    promosSupported(it.promosSupported)
                }
            }
            .apply {
                // ADPARTNER is replaced by NONE in the strategies sent, and the partner is
                // requested through ads instead. Example: point ADPARTNER and range X give
                // ads(partner) with strategies (NONE, X). The partner falls back from the
                // preference to config, then "adengine".
                if ( // If either strategy is ADPARTNER, request ads from the ad partner instead.
                    (
                        mediaDescriptor.assetInsertionStrategies.point == AssetInsertionStrategy.ADPARTNER ||
                            mediaDescriptor.assetInsertionStrategies.range == AssetInsertionStrategy.ADPARTNER
                        )
                ) {
                    val adPartner = mediaDescriptor.mediaPreferences?.preferredAdPartner ?: config.adPartner ?: "adengine"
                    val pointAsset = if (mediaDescriptor.assetInsertionStrategies.point == AssetInsertionStrategy.ADPARTNER) AssetInsertionStrategy.NONE else mediaDescriptor.assetInsertionStrategies.point
                    val rangeAsset = if (mediaDescriptor.assetInsertionStrategies.range == AssetInsertionStrategy.ADPARTNER) AssetInsertionStrategy.NONE else mediaDescriptor.assetInsertionStrategies.range
                    ads(adPartner).assetInsertionStrategies(
                        AssetInsertionStrategies(pointAsset, rangeAsset)
                    )
                } else {
                    assetInsertionStrategies(mediaDescriptor.assetInsertionStrategies)
                }
            }
            // debug logging for the resolved maxSlideDuration
            .also {
                // Computes maxSlideDuration with the same rule as the maxSlideDuration call below
                // only to log it; a change to one rule should be copied to the other so the log
                // matches the payload.
                val maxSlideDuration =
                    params.mediaDescriptor.mediaPreferences?.maxSlideDuration
                        ?: if (params.mediaParameters.isMultiView()) pcsResponse.maxSlideDurationMultiView else pcsResponse.maxSlideDuration
                logcat {
                    ("mediaPreferences.maxSlideDuration: ${params.mediaDescriptor.mediaPreferences?.maxSlideDuration}" +
                            ", isMultiView: ${params.mediaParameters.isMultiView()}" +
                            ", pcsMaxSlideMultiview: ${pcsResponse.maxSlideDurationMultiView}" +
                            ", pcsMaxSlideDuration: ${pcsResponse.maxSlideDuration}" +
                            ", Actual maxSlideDuration: $maxSlideDuration").replaceIndent("")
                }
            }
            .playbackInitiationContext(
                mediaDescriptor.playbackInitiationContext ?: PlaybackInitiationContext.online,
            ).playbackSelectionAdTracking(
                limitAdTrackingEnabled = advertisingIdProvider.limitAdTrackingEnabled,
                deviceAdId = advertisingIdProvider.id,
                privacyOptOut = mediaDescriptor.devicePrivacyOptOut,
                tcString = mediaDescriptor.tcString,
                additionalConsent = mediaDescriptor.additionalConsent,
                gamParameters = params.mediaParameters.adParameters?.gamParameters,
                ageBand = params.mediaParameters.adParameters?.ageBand?.name,
            )
            .slugDuration(pcsResponse.slugDuration)
            .maxSlideDuration(
                maxSlideDuration = params.mediaDescriptor.mediaPreferences?.maxSlideDuration
                    ?: if (params.mediaParameters.isMultiView()) pcsResponse.maxSlideDurationMultiView else pcsResponse.maxSlideDuration,
            )

        // Authorization data is always converted and set, TVE or not.
        payloadBuilder.tveAuth(params.authorizationData.toTveAuth())

        // standardWebId is only added when the descriptor carries one.
        mediaDescriptor.standardWebId?.let { payloadBuilder.standardWebId(it) }

        val payload = payloadBuilder.build()

        // Logs the full built payload, including the ad ID and consent fields.
        logcat("EdgeService") { payload.toString().replaceIndent("") }

        return payload
    }

    /**
     * Works on the builder in place; each fallback step checks payloadBuilder.resolution, so the
     * order of steps decides which source wins.
     */
    private fun resolveResolution(
        payloadBuilder: MediaPlaybackSelectionPayload.Builder,
        allowL1: Boolean,
        mediaDescriptor: MediaDescriptor,
        overrideMaxResolution: PixelDimensions?,
        streamType: PlaybackSession.StreamType?,
        playbackParameters: PlaybackSession.PlaybackParameters
    ) {
        /*
         * Determines the resolution, codecs, audio types and video ranges to request.
         * HD is allowed when the Widevine security requirements are met and content access is not restricted.
         *
         * An override resolution is always used first. Otherwise, when the Widevine security check is enabled,
         * devices that allow HD request their preferred or supported codecs, audio types and video ranges,
         * and all other devices fall back to 720p.
         *
         * If no resolution was set, the stream type's max video size is used, then the client's
         * preferred resolution and lastly the configuration's default resolutions.
         */
        val widevineSecurityLevel = mediaCapabilitiesProvider.widevineSecurityLevel
        val minimumSecurityLevel = config.widevine.minimumSecurityLevel
        // True when the configured minimum is level3, or when the device is level1 and allowL1
        // holds. Example: minimum level1 with a level3 device gives false; minimum level3 gives
        // true for any device.
        val meetsHdSecurityRequirements = if (minimumSecurityLevel == WidevineSecurityLevel.level3 || (widevineSecurityLevel == WidevineSecurityLevel.level1 && allowL1)) true else false
        // Restricted content access denies HD even when the security level is enough.
        val allowHd = meetsHdSecurityRequirements && !config.widevine.isContentAccessRestricted
        val widevineSecurityCheckRequirementsEnabled = config.widevine.enabled

        logcat { "widevineSecurityLevel:$widevineSecurityLevel, minimumSecurityLevel:$minimumSecurityLevel, allowHd:$allowHd, meetsHdSecurityRequirements:$meetsHdSecurityRequirements, widevineSecurityCheckRequirementsEnabled:$widevineSecurityCheckRequirementsEnabled".replaceIndent("") }

        // the override resolution should always be used first when provided
        if (overrideMaxResolution != null) {
            logcat { "using override resolution max: $overrideMaxResolution".replaceIndent("") }
            // An override skips the Widevine branches, and since resolution is now set, every
            // later fallback is skipped too.
            payloadBuilder.resolution(VideoResolution(listOf(overrideMaxResolution)))
        } else if (widevineSecurityCheckRequirementsEnabled) {
            // This branch sets no resolution, so an HD-allowed device gets it from the stream-type
            // sizes below.
            if (allowHd) {
                logcat { "widevine security check enabled and allowHd is true" }

                val supportsHdcpEnchancement = mediaCapabilitiesProvider.hdcpSecurityLevel
                val supportsAtmos = mediaCapabilitiesProvider.supportsAtmos()
                val supportsDtsx = mediaCapabilitiesProvider.supportsDTSX()
                val clientPreferredAudioTypes = mutableListOf<AudioType>()

                mediaDescriptor.mediaPreferences?.preferredAudioTypes?.let {
                    clientPreferredAudioTypes.addAll(it)
                }

                // A single preferred codec replaces the full list of codecs the device supports.
                val codecPreferences = mediaDescriptor.mediaPreferences?.preferredCodec?.let {
                    listOf(it)
                } ?: mediaCapabilitiesProvider.supportedCodecs
                payloadBuilder.codecs(codecPreferences, mediaCapabilitiesProvider.supportsMultiCodecMultiVariant())

                // Atmos and DTS:X are only requested when the device supports them and the client prefers them.
                if (supportsAtmos && clientPreferredAudioTypes.contains(AudioType.atmos)) {
                    payloadBuilder.audioType(AudioType.atmos)
                }
                if (supportsDtsx && clientPreferredAudioTypes.contains(AudioType.dtsx)) {
                    payloadBuilder.audioType(AudioType.dtsx)
                    // preferDTSX is only set when DTS:X is requested, and is true only when the
                    // preference is explicitly true.
                    payloadBuilder.preferDTSX(
                        mediaDescriptor.mediaPreferences?.preferDtsx == true,
                    )
                }
                // prefer3D is set on every HD-allowed request, whatever the audio outcome.
                payloadBuilder.prefer3D(playbackParameters.prefer3d)

                // An unknown HDCP level is treated the same as enhanced, so such devices still get
                // video ranges.
                if (supportsHdcpEnchancement == HdcpSecurityLevel.enhanced || supportsHdcpEnchancement == HdcpSecurityLevel.unknown) {
                    // Video ranges from the playback parameters win when the list is non-empty;
                    // otherwise the device's HDR types are mapped.
                    payloadBuilder.videoRanges(
                        playbackParameters.videoRanges.takeIf { it.isNotEmpty() }
                            ?: mediaCapabilitiesProvider.supportedHdrTypes.map { it.toVideoRange() },
                    )
                }
            } else {
                // Reached when the security check is enabled but HD is not allowed; 720p is then
                // fixed and the stream-type fallback below is skipped.
                logcat { "widevine security check not enabled, using fallback 720p resolution" }

                payloadBuilder.resolution(
                    VideoResolution(
                        listOf(
                            PixelDimensions.res1280x720,
                        ),
                    ),
                )
            }
        }
        // If the checks above didn't set a resolution, use the stream type's max video size.
        if (payloadBuilder.resolution == null) {
            // Reached when the check is disabled or HD is allowed. Example: LINEAR with sizes 1920
            // and 1080 builds "res1920x1080", which maps to res1920x1080.
            val (maxVideoWidth, maxVideoHeight) = if (streamType == PlaybackSession.StreamType.LINEAR) {
                pcsResponse.linear.maxVideoWidth to pcsResponse.linear.maxVideoHeight
            } else if (streamType == PlaybackSession.StreamType.EVENT) {
                pcsResponse.event.maxVideoWidth to pcsResponse.event.maxVideoHeight
            } else if (streamType?.isVod() == true) {
                pcsResponse.vod.maxVideoWidth to pcsResponse.vod.maxVideoHeight
            } else {
                pcsResponse.playback.maxVideoWidth to pcsResponse.playback.maxVideoHeight
            }
            // Sizes that match none of the four known strings give a null resolution, leaving the
            // next fallbacks to run.
            payloadBuilder.resolution(listOf("res${maxVideoWidth}x${maxVideoHeight}").toVideoResolution())
        }
        // The client's preferred resolution is only used when the stream-type size did not map,
        // and only when HD is allowed or the check is disabled.
        mediaDescriptor.mediaPreferences?.preferredResolution?.takeIf { payloadBuilder.resolution == null && (allowHd || !widevineSecurityCheckRequirementsEnabled) }?.let {
            logcat { "using client preferred resolution: $it".replaceIndent("") }
            payloadBuilder.resolution(it)
        }

        // Configuration defaults are the last source; when they are also null or unmatched the
        // payload has no resolution, and the non-null assertion holds because of the emptiness
        // check before it.
        if (payloadBuilder.resolution == null && !config.resolutionDefaults.isNullOrEmpty()) {
            logcat { "using configuration default resolution: ${config.resolutionDefaults}".replaceIndent("") }
            payloadBuilder.resolution(config.resolutionDefaults!!.toVideoResolution())
        }
    }

    /**
     * The when covers both HdrType values with no else branch.
     */
    private fun HdrType.toVideoRange() = when (this) {
        HdrType.HDR10 -> PlaybackSession.VideoRange.HDR10
        HdrType.DOLBY_VISION -> PlaybackSession.VideoRange.DOLBY_VISION
    }

    /**
     * Matching is exact and case-sensitive. Example: ["res1280x720", "res640x480"] yields
     * [res1280x720], while ["RES1280X720"] matches nothing.
     */
    private fun List<String>.toVideoResolution(): VideoResolution? {
        val resolutionPixelDimensions = mutableListOf<PixelDimensions>()
        this.forEach { resolution ->
            val pixelDimension = when {
                "res1920x1080".equals(resolution, ignoreCase = false) -> PixelDimensions.res1920x1080
                "res1280x720".equals(resolution, ignoreCase = false) -> PixelDimensions.res1280x720
                "res3840x2160".equals(resolution, ignoreCase = false) -> PixelDimensions.res3840x2160
                "res720x576".equals(resolution, ignoreCase = false) -> PixelDimensions.res720x576
                // unknown resolutions are skipped
                else -> null
            }
            pixelDimension?.let { resolutionPixelDimensions.add(it) }
        }
        // An empty match list gives null rather than an empty VideoResolution, so callers can
        // treat it as "not set".
        return VideoResolution(resolutionPixelDimensions).takeIf { resolutionPixelDimensions.isNotEmpty() }
    }

    /**
     * The overrides take precedence: overrideMaxResolution beats every other resolution source,
     * and overrideMediaQuality beats every other scenario source.
     */
    data class MediaPayloadParams(
        val mediaDescriptor: MediaDescriptor,
        val mediaParameters: PlaybackSession.MediaParameters,
        val overrideAccessToken: String? = null,
        val playbackSessionId: String,
        val authorizationData: AuthorizationData,
        val overrideMaxResolution: PixelDimensions? = null,
        val overrideMediaQuality: MediaQuality? = null
    )
}
