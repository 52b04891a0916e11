/*
 * Builds the request body for a playback selection and makes it serializable as JSON through a
 * Moshi adapter. The data class holds the playback id, one nested `PlaybackSelectionProperties`
 * object and three optional top-level lists. Callers create a `Builder` with the playback id,
 * chain any setters in any order, and call `build()`, which assembles the nested attribute,
 * tracking, ad-tracking and preference objects from the builder's current state. Most setters
 * replace the stored value, so the last call wins, but `audioType` adds to what earlier calls
 * stored and `hdrTypes` ignores null or empty input.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.internal.media.InsertionPointVisualElementType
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
     * Only the playback id is required. Every other field stays at its initial value unless its
     * setter is called. Each `build()` call creates a new payload from whatever the builder holds
     * at that moment.
     */
    class Builder(private val playbackId: String) {
        /**
         * A set, so an audio type repeated across calls is sent once. For example, `audioType(A,
         * B)` then `audioType(B, C)` gives `[A, B, C]` in insertion order.
         */
        private var audioTypes: MutableSet<AudioType>? = null
        private var hdrTypes: List<HdrType>? = null
        /**
         * Callers can read the chosen resolution, but they can only change it through
         * `resolution(...)`.
         */
        var resolution: VideoResolution? = null
            private set
        private var codecs: CodecAttributes? = null
        private var protocol: Protocol? = null
        private var ads: String? = null
        private var frameRates: List<Double>? = null
        /**
         * Starts at `NONE` rather than null, so `build()` can always read its `point` when
         * deciding whether to keep the slug duration.
         */
        private var assetInsertionStrategies: AssetInsertionStrategies = AssetInsertionStrategies.NONE
        private var playbackInitiationContext: PlaybackInitiationContext? = null
        private var slugDuration: SlugDuration? = null
        private var playbackSessionId: String? = null
        private var standardWebId: String? = null
        private var tveAuth: TveAuth? = null
        private var allowedCreatives: List<String>? = null
        private var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null
        private var videoSegmentTypes: List<String>? = null
        private var maxSlideDuration: SlideDuration? = null
        private var promosSupported: Boolean? = null
        private var playbackSelectionAdTracking: PlaybackSelectionAdTracking? = null
        private var preferDtsx: Boolean? = null

        /**
         * Adds to the existing set instead of replacing it. A call with no arguments still creates
         * an empty set, which is built as an empty list rather than null.
         */
        fun audioType(vararg audioType: AudioType) = apply {
            if (this.audioTypes == null) {
                this.audioTypes = mutableSetOf()
            }
            this.audioTypes?.addAll(audioType)
        }

        /**
         * Neither a null nor an empty argument clears a list stored by an earlier call; the
         * earlier value is kept.
         */
        fun hdrTypes(hdrTypes: List<HdrType>?) = apply {
            // An empty list leaves the field unset so that it is left out of the payload
            if (hdrTypes != null && hdrTypes.isNotEmpty()) this.hdrTypes = hdrTypes
        }

        fun resolution(resolution: VideoResolution?) = apply {
            this.resolution = resolution
        }

        /**
         * Both arguments are wrapped even when both are null, so `codecs` is non-null after any
         * call.
         */
        fun codecs(
            supportedCodecs: List<SupportedCodec>?,
            supportsMultiCodecMultiVariantPlaylist: Boolean?
        ) = apply {
            this.codecs = CodecAttributes(
                video = supportedCodecs,
                supportsMultiCodecMultiVariantPlaylist = supportsMultiCodecMultiVariantPlaylist
            )
        }

        fun protocol(protocol: Protocol?) = apply {
            this.protocol = protocol
        }

        /**
         * A call with no arguments stores an empty list, not null. Each call replaces the previous
         * rates.
         */
        fun frameRates(vararg frameRates: Double) = apply {
            this.frameRates = frameRates.asList()
        }

        fun ads(adPartner: String?) = apply {
            this.ads = adPartner
        }

        /**
         * The parameter is non-null, so the strategy can be changed but never unset.
         */
        fun assetInsertionStrategies(assetInsertionStrategies: AssetInsertionStrategies) = apply {
            this.assetInsertionStrategies = assetInsertionStrategies
        }

        fun playbackInitiationContext(playbackInitiationContext: PlaybackInitiationContext?) = apply {
            this.playbackInitiationContext = playbackInitiationContext
        }

        fun slugDuration(slugDuration: SlugDuration?) = apply {
            this.slugDuration = slugDuration
        }

        fun playbackSessionId(playbackSessionId: String?) = apply {
            this.playbackSessionId = playbackSessionId
        }

        fun standardWebId(standardWebId: String?) = apply {
            this.standardWebId = standardWebId
        }

        fun allowedCreatives(allowedCreatives: List<String>?) = apply {
            this.allowedCreatives = allowedCreatives
        }

        fun allowedInsertionVisuals(allowedInsertionVisuals: List<InsertionPointVisualElementType>?) = apply {
            this.allowedInsertionVisuals = allowedInsertionVisuals
        }

        fun videoSegmentTypes(videoSegmentTypes: List<String>?) = apply {
            this.videoSegmentTypes = videoSegmentTypes
        }

        fun maxSlideDuration(maxSlideDuration: SlideDuration?) = apply {
            this.maxSlideDuration = maxSlideDuration
        }

        fun promosSupported(promosSupported: Boolean?) = apply {
            this.promosSupported = promosSupported
        }

        /**
         * The TCF consent string is passed in as tcString and stored under the same name.
         */
        fun playbackSelectionAdTracking(
            limitAdTrackingEnabled: LimitAdTrackingEnabled,
            deviceAdId: String?,
            privacyOptOut: PrivacyOptOut?,
            tcString: String?,
            additionalConsent: String?
        ) = apply {
            // `limitAdTrackingEnabled` is the only required input; the other four values may be
            // null and are stored as given.
            this.playbackSelectionAdTracking = PlaybackSelectionAdTracking(
                limitAdTrackingEnabled = limitAdTrackingEnabled,
                deviceAdId = deviceAdId,
                privacyOptOut = privacyOptOut,
                tcString = tcString,
                additionalConsent = additionalConsent
            )
        }

        /**
         * The stored flag reaches the payload only as `PlaybackSelectionPreferences`, inside
         * `build()`.
         */
        fun preferDTSX(preferDtsx: Boolean?) = apply {
            this.preferDtsx = preferDtsx
        }

        fun build(): MediaPlaybackSelectionPayload {
            // The slug duration is kept only when the insertion point is `SSAI` or `SGAI`. With
            // any other point it is dropped, even if `slugDuration(...)` was called.
            val slugDuration = when (assetInsertionStrategies.point) {
                AssetInsertionStrategy.SSAI, AssetInsertionStrategy.SGAI -> slugDuration
                else -> null
            }

            // When the flag was never set, `preferences` is null rather than an object holding a
            // null.
            val preferences = preferDtsx?.let { PlaybackSelectionPreferences(it) }

            // A tracking object is always built, even when both the session id and the web id are
            // null.
            return MediaPlaybackSelectionPayload(
                playbackId = playbackId,
                playback = PlaybackSelectionProperties(
                    playbackAttributes = PlaybackSelectionAttributes(
                        audioTypes = audioTypes?.toList(),
                        hdrTypes = hdrTypes,
                        resolution = resolution,
                        codecs = codecs,
                        protocol = protocol,
                        ads = ads,
                        frameRates = frameRates,
                        assetInsertionStrategies = assetInsertionStrategies,
                        playbackInitiationContext = playbackInitiationContext,
                        slugDuration = slugDuration,
                        videoSegmentTypes = videoSegmentTypes,
                        maxSlideDuration = maxSlideDuration,
                        promosSupported = promosSupported,
                    ),
                    tracking = PlaybackSelectionTracking(
                        playbackSessionId = playbackSessionId,
                        standardWebId = standardWebId
                    ),
                    adTracking = playbackSelectionAdTracking,
                    preferences = preferences
                ),
                tveAuth = tveAuth,
                allowedCreatives = allowedCreatives,
                allowedInsertionVisuals = allowedInsertionVisuals
            )
        }
    }
}
