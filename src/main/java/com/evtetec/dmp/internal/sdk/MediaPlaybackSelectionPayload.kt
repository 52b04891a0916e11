/*
 * Builds the request body for media playback selection and turns authorization data into the
 * endpoint type and TVE token that go with it. Callers create a Builder with a playback id, call
 * the optional setters in any order, and then call build. Build nests the values into
 * PlaybackSelectionProperties, grouped as attributes, tracking, ad tracking and preferences. Unset
 * fields stay null, except assetInsertionStrategies, which defaults to NONE, and the two
 * preference flags, which default to false. The AuthorizationData extensions classify the token
 * source: five sources count as TVE logins with a token type, while Direct and None get no
 * TveAuth.
 */
package com.evtetec.dmp.internal.sdk

import androidx.annotation.Keep
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.internal.media.InsertionPointVisualElementType
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.CodecAttributes
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.PlaybackSelectionPreferences
import com.jalnovo.sdk.media.PlaybackSelectionTracking
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.SupportedCodec
import com.jalnovo.sdk.media.TveTokenType
import com.jalnovo.sdk.media.VideoResolution
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class MediaPlaybackSelectionPayload(
    val playbackId: String,
    val playback: PlaybackSelectionProperties,
    val allowedCreatives: List<String>?,
    val tveAuth: TveAuth?,
    val allowedInsertionVisuals: List<InsertionPointVisualElementType>?
) {
    /**
     * Each setter returns this same Builder, so calls chain. Calling a setter again overwrites the
     * earlier value, except audioType, which accumulates.
     */
    class Builder(val playbackId: String) {
        /**
         * Only resolution can be read from outside, and only the resolution setter can change it.
         */
        var resolution: VideoResolution? = null
            private set
        private var audioTypes: MutableSet<AudioType>? = null
        private var videoRanges: List<PlaybackSession.VideoRange>? = null
        private var codecs: CodecAttributes? = null
        private var protocol: Protocol? = null
        private var assetInsertionStrategies: AssetInsertionStrategies = AssetInsertionStrategies.NONE
        private var standardWebId: String? = null
        private var playbackSessionId: String? = null
        private var tveAuth: TveAuth? = null
        private var ads: String? = null
        private var preferDtsx: Boolean = false
        private var prefer3d: Boolean = false
        private var frameRates: List<Double>? = null
        private var playbackInitiationContext: PlaybackInitiationContext? = null
        private var slugDuration: SlugDuration? = null
        private var videoSegmentTypes: List<String>? = null
        private var maxSlideDuration: SlideDuration? = null
        private var promosSupported: Boolean? = null
        private var playbackSelectionAdTracking: PlaybackSelectionAdTracking? = null
        private var allowedCreatives: List<String>? = null
        private var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null

        fun resolution(resolution: VideoResolution?) =
            apply { this.resolution = resolution }

        /**
         * Accumulates rather than replaces. The set is created on the first call, and later calls
         * add to it with duplicates collapsed: audioType(A, B) followed by audioType(B) leaves {A,
         * B}. A call with no arguments still creates an empty set, which build sends as an empty
         * list instead of null.
         */
        fun audioType(vararg audioType: AudioType) =
            apply {
                if (audioTypes == null) {
                    audioTypes = mutableSetOf()
                }
                audioTypes?.addAll(audioType)
            }

        fun videoRanges(videoRanges: List<PlaybackSession.VideoRange>) =
            apply { this.videoRanges = videoRanges }

        /**
         * Always stores a new CodecAttributes, even when both arguments are null, so codecs is
         * non-null after any call.
         */
        fun codecs(supportedCodecs: List<SupportedCodec>?, supportsMultiCodecMultiVariantPlaylist: Boolean?) =
            apply {
                this.codecs = CodecAttributes(
                    video = supportedCodecs,
                    supportsMultiCodecMultiVariantPlaylist = supportsMultiCodecMultiVariantPlaylist
                )
            }

        fun protocol(protocol: Protocol?) =
            apply { this.protocol = protocol }

        fun assetInsertionStrategies(assetInsertionStrategies: AssetInsertionStrategies) =
            apply { this.assetInsertionStrategies = assetInsertionStrategies }

        fun standardWebId(standardWebId: String?) =
            apply { this.standardWebId = standardWebId }

        fun playbackSessionId(playbackSessionId: String?) =
            apply { this.playbackSessionId = playbackSessionId }

        /**
         * Unlike the other setters, this one assembles a PlaybackSelectionAdTracking from its
         * parts. The last four parameters default to null, so callers may omit consent, GAM and
         * age details.
         */
        fun playbackSelectionAdTracking(
            limitAdTrackingEnabled: LimitAdTrackingEnabled,
            deviceAdId: String?,
            privacyOptOut: PrivacyOptOut?,
            tcString: String? = null,
            additionalConsent: String? = null,
            gamParameters: PlaybackSession.GamParameters? = null,
            ageBand: String? = null,
        ): Builder {
            this.playbackSelectionAdTracking =
                PlaybackSelectionAdTracking(
                    limitAdTrackingEnabled,
                    deviceAdId,
                    privacyOptOut,
                    tcString,
                    additionalConsent,
                    gamParameters,
                    ageBand
                )
            return this
        }

        fun tveAuth(tveAuth: TveAuth?) =
            apply { this.tveAuth = tveAuth }

        fun ads(adPartner: String?) =
            apply { this.ads = adPartner }

        fun preferDTSX(preferDTSX: Boolean) =
            apply { this.preferDtsx = preferDTSX }

        fun prefer3D(prefer3D: Boolean) =
            apply { this.prefer3d = prefer3D }

        /**
         * Wraps the vararg array as a list. Calling it with no arguments gives an empty list
         * rather than null.
         */
        fun frameRates(vararg frameRates: Double) =
            apply { this.frameRates = frameRates.asList() }

        fun playbackInitiationContext(playbackInitiationContext: PlaybackInitiationContext?) =
            apply { this.playbackInitiationContext = playbackInitiationContext }

        fun slugDuration(slugDuration: SlugDuration?) =
            apply { this.slugDuration = slugDuration }

        fun videoSegmentTypes(videoSegmentTypes: List<String>?) =
            apply { this.videoSegmentTypes = videoSegmentTypes }

        fun maxSlideDuration(maxSlideDuration: SlideDuration?) =
            apply { this.maxSlideDuration = maxSlideDuration }

        fun promosSupported(promosSupported: Boolean?) =
            apply { this.promosSupported = promosSupported }

        fun allowedCreatives(allowedCreatives: List<String>?) =
            apply { this.allowedCreatives = allowedCreatives }

        fun allowedInsertionVisuals(
            allowedInsertionVisuals: List<InsertionPointVisualElementType>?
        ) = apply { this.allowedInsertionVisuals = allowedInsertionVisuals }

        /**
         * Can be called repeatedly. Each call makes a new payload from the current state. The
         * audio set is copied into a list, so later audioType calls do not alter a payload that
         * was already built.
         */
        fun build(): MediaPlaybackSelectionPayload {
            val strategies = assetInsertionStrategies

            // The slug duration is kept only when the insertion point is SSAI or SGAI. For any
            // other point it is sent as null, even if it was set. For example, point SSAI with
            // SLUG_500_MS keeps the slug, while other points drop it.
            val slugDuration = when (strategies.point) {
                AssetInsertionStrategy.SSAI,
                AssetInsertionStrategy.SGAI -> slugDuration
                else -> null
            }

            // allowedCreatives, tveAuth and allowedInsertionVisuals sit at the top level beside
            // playbackId, not inside the playback attributes.
            return MediaPlaybackSelectionPayload(
                playbackId,
                PlaybackSelectionProperties(
                    attributes = PlaybackSelectionAttributes(
                        audioTypes = audioTypes?.toList(),
                        videoRanges = videoRanges,
                        resolution = resolution,
                        codecs = codecs,
                        protocol = protocol,
                        ads = ads,
                        frameRates = frameRates,
                        assetInsertionStrategies = strategies,
                        playbackInitiationContext = playbackInitiationContext,
                        slugDuration = slugDuration,
                        videoSegmentTypes = videoSegmentTypes,
                        maxSlideDuration = maxSlideDuration,
                        promosSupported = promosSupported
                    ),
                    tracking = PlaybackSelectionTracking(
                        playbackSessionId = playbackSessionId,
                        standardWebId = standardWebId
                    ),
                    adTracking = playbackSelectionAdTracking,
                    preferences = PlaybackSelectionPreferences(
                        preferDtsx = preferDtsx,
                        prefer3d = prefer3d
                    )
                ),
                allowedCreatives,
                tveAuth,
                allowedInsertionVisuals
            )
        }
    }
}

/**
 * All five named sources map to TveMvpd, while Direct and None each get their own type. Because
 * the when has no else branch, a new AuthorizationDataTokenType value must be handled here before
 * the code compiles.
 */
internal fun AuthorizationData.toAuthorizationType(): AuthorizationType {
    return when (source) {
        AuthorizationDataTokenType.Adobe,
        AuthorizationDataTokenType.Comcast,
        AuthorizationDataTokenType.Cox,
        AuthorizationDataTokenType.Gatekeeper,
        AuthorizationDataTokenType.OneId,
        -> AuthorizationType.TveMvpd
        AuthorizationDataTokenType.Direct -> AuthorizationType.Direct
        AuthorizationDataTokenType.None -> AuthorizationType.TveOpen
    }
}

/**
 * isTve is checked first, so a non-TVE authorization gets Dtc even when hasAdobePassV2 is true.
 * TVE with hasAdobePassV2 gets DtcTve, and any other TVE authorization gets Tve.
 */
internal fun AuthorizationData.toEndpointType(): DtcTveEndpointType {
    return if (!isTve) {
        DtcTveEndpointType.Dtc
    } else if (hasAdobePassV2) {
        DtcTveEndpointType.DtcTve
    } else {
        DtcTveEndpointType.Tve
    }
}

/**
 * Returns null exactly when the source has no token type, that is Direct or None, so those
 * payloads carry no tveAuth. A missing value is sent as an empty string, and the other fields are
 * passed through unchanged.
 */
internal fun AuthorizationData.toTveAuth(): TveAuth? {
    val sourceToTveTokenType = source.toTveTokenType()
    return if (sourceToTveTokenType != null) {
        TveAuth(
            sourceToTveTokenType,
            value ?: "",
            resource,
            mvpd,
            accessToken,
            deviceIdentifier,
            deviceInfo,
            adobeEcid,
        )
    } else {
        null
    }
}

/**
 * Kept in step with toAuthorizationType: the same five sources that map to TveMvpd there get a
 * token type here.
 */
internal fun AuthorizationDataTokenType.toTveTokenType(): TveTokenType? {
    return when (this) {
        AuthorizationDataTokenType.Adobe -> TveTokenType.ADOBE
        AuthorizationDataTokenType.Comcast -> TveTokenType.COMCAST
        AuthorizationDataTokenType.Cox -> TveTokenType.COX
        AuthorizationDataTokenType.Gatekeeper -> TveTokenType.GATEKEEPER
        AuthorizationDataTokenType.OneId -> TveTokenType.ONEID
        AuthorizationDataTokenType.Direct,
        AuthorizationDataTokenType.None,
        -> null
    }
}
