/*
 * Builds the request attributes for choosing a playback variant, and the scenario string that goes
 * with it, from a media descriptor, the service configuration and what the device reports. Values
 * set on the request's media preferences generally win over configuration defaults, and
 * configuration defaults win over built-in fallbacks. Widevine settings and device capabilities
 * decide whether device codecs are used or playback is held to 720p. The capability provider may
 * be null; every use of it then reads as null or false.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.internal.configuration.MediaServiceConfiguration
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaPlaybackSelectionPayload
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.VideoResolution
import javax.inject.Inject

/**
 * The capability provider is nullable, so a null provider means no L1, no Atmos or DTS:X, no HDCP
 * level, no codecs and no HDR types.
 */
internal class PbsGenerator @Inject constructor(
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider?,
    private val advertisingIdProvider: AdvertisingIdProvider
) {

    /**
     * Generates the playback selection attributes based on [descriptor] and [configuration].
     *
     * @param descriptor A description of the content being requested.
     * @param allowL1 Whether a device with Widevine L1 may use its own codecs when the minimum security level is above L3.
     * @return The builder for the playback selection payload.
     */
    internal fun generatePlaybackSelectionAttributes(
        descriptor: MediaDescriptor,
        configuration: MediaServiceConfiguration,
        allowL1: Boolean
    ): MediaPlaybackSelectionPayload.Builder {
        // One builder, keyed by the locator id, collects every attribute below and is returned
        // unbuilt.
        val playbackSelectionAttributesBuilder =
            MediaPlaybackSelectionPayload.Builder(descriptor.locator.id)
        val canUseL1: (() -> Boolean) = {
            allowL1
        }
        // With a null provider the comparison is false, so the device counts as lacking L1.
        val hasWvL1: Boolean =
            mediaCapabilitiesProvider?.getWidevineSecurityLevel() == WidevineSecurityLevel.level1
        // Device codecs need L1 plus allowL1 whenever the minimum level is not L3, and never apply
        // to access-restricted content. Example: minimum L1, device L1, allowL1 false gives false,
        // so a 720p resolution is set below.
        val useDeviceCodecs: Boolean =
            (if (configuration.securityCheckRequirements.widevine.minimumSecurityLevel != WidevineSecurityLevel.level3
            ) {

                // if widevine minimum security is L1 and the device doesn't have L1 and they can't get L1
                // do not use device codecs
                (hasWvL1 && canUseL1())
            } else {
                true //no widevine requirement; use device codecs
            }) && !configuration.isContentAccessRestricted
        // Codec, audio, HDR and 720p settings are applied only when the Widevine check is enabled.
        if (configuration.securityCheckRequirements.widevine.enabled) {
            if (useDeviceCodecs) {
                val hdcpSecurityLevel = mediaCapabilitiesProvider?.getHdcpSecurityLevel()
                val supportsAtmos = mediaCapabilitiesProvider?.supportsAtmos()
                val supportsDtsx = mediaCapabilitiesProvider?.supportsDTSX()

                // Copies the preferred audio types; the list stays empty when there are none, so
                // neither Atmos nor DTS:X is requested.
                val widevineAudioCodecs: List<AudioType> = mutableListOf<AudioType>().apply {
                    val preferredAudioTypes: List<AudioType>? =
                        descriptor.mediaPreferences?.preferredAudioTypes
                    if (preferredAudioTypes != null) {
                        addAll(preferredAudioTypes)
                    }
                }

                // A preferred codec is sent as a one-item list in place of the device's codecs,
                // not merged with them.
                playbackSelectionAttributesBuilder.codecs(
                    (descriptor.mediaPreferences?.preferredCodec?.let { listOf(it) }
                        ?: mediaCapabilitiesProvider?.supportedCodecs),
                    mediaCapabilitiesProvider?.supportsMultiCodecMultiVariant()
                )

                // A null support flag counts as false, so Atmos needs both device support and a
                // listed preference.
                if (supportsAtmos == true) {
                    if (widevineAudioCodecs.contains(AudioType.atmos)) {
                        playbackSelectionAttributesBuilder.audioType(AudioType.atmos)
                    }
                }
                // DTS:X is applied after Atmos, and the DTS:X preference flag is forwarded only
                // when DTS:X is selected.
                if (supportsDtsx == true) {
                    val dtsxSupported = AudioType.dtsx
                    if (widevineAudioCodecs.contains(dtsxSupported)) {
                        playbackSelectionAttributesBuilder.audioType(dtsxSupported)
                        playbackSelectionAttributesBuilder.preferDTSX(
                            descriptor.mediaPreferences?.preferDtsx
                        )
                    }
                }

                // HDR types are sent only for enhanced or unknown HDCP; a null level sends none.
                if (hdcpSecurityLevel == HdcpSecurityLevel.enhanced || hdcpSecurityLevel == HdcpSecurityLevel.unknown
                ) {
                    playbackSelectionAttributesBuilder.hdrTypes(mediaCapabilitiesProvider?.supportedHdrTypes)
                }
            } else {
                // Without usable device codecs the request is limited to 1280x720.
                playbackSelectionAttributesBuilder.resolution(
                    VideoResolution(listOf(PixelDimensions.res1280x720))
                )
            }
        }

        if(useDeviceCodecs || !configuration.securityCheckRequirements.widevine.enabled)
        {
            // The preferred resolution only applies when device codecs are usable or Widevine checks are off.
            descriptor.mediaPreferences?.preferredResolution?.let {
                playbackSelectionAttributesBuilder.resolution(it)
            }

        }
        // Configured default resolutions are used only when nothing set a resolution above, and an
        // empty list is skipped.
        if (playbackSelectionAttributesBuilder.resolution == null) {
            configuration.extras.resolutionDefaults?.let {
                if (it.isNotEmpty()) {
                    playbackSelectionAttributesBuilder.resolution(VideoResolution.fromStrings(it))
                }
            }
        }
        (descriptor.mediaPreferences?.preferredProtocol
            ?: configuration.extras.playlistUrlHttpProtocolDefault)?.let {
            // Nothing is set when both the preferred protocol and the configured default are null.
            playbackSelectionAttributesBuilder.protocol(it)
        }
        // Frame rate and the creative, segment, visual, slide and promo options are sent only when
        // media preferences exist.
        descriptor.mediaPreferences?.let {
            it.preferredFrameRate?.let { frameRate ->
                playbackSelectionAttributesBuilder.frameRates(frameRate.toDouble())
            }
            playbackSelectionAttributesBuilder.allowedCreatives(it.allowedCreatives)
            playbackSelectionAttributesBuilder.videoSegmentTypes(it.videoSegmentTypes)
            playbackSelectionAttributesBuilder.allowedInsertionVisuals(it.allowedInsertionVisuals)
            playbackSelectionAttributesBuilder.maxSlideDuration(it.maxSlideDuration)
            playbackSelectionAttributesBuilder.promosSupported(it.promosSupported)
        }

        // Example: point ADPARTNER and range NONE send the partner name with strategies NONE/NONE.
        if (descriptor.assetInsertionStrategies.point == AssetInsertionStrategy.ADPARTNER ||
            descriptor.assetInsertionStrategies.range == AssetInsertionStrategy.ADPARTNER
        ) {
            // The partner name falls back from the preference to configuration, then to a fixed
            // name.
            val adPartnerName: String = descriptor.mediaPreferences?.preferredAdPartner
                ?: configuration.extras.adPartner
                ?: "adengine"
            // For asset insertion point/range any client-side request to use server-side will be sent as preference
            // and we will not send the request for asset insertion strategies.
            val adPoint = if (descriptor.assetInsertionStrategies.point == AssetInsertionStrategy.ADPARTNER) {
                AssetInsertionStrategy.NONE
            } else {
                descriptor.assetInsertionStrategies.point
            }

            val adRange = if (descriptor.assetInsertionStrategies.range == AssetInsertionStrategy.ADPARTNER) {
                AssetInsertionStrategy.NONE
            } else {
                descriptor.assetInsertionStrategies.range
            }

            val assetInsertionStrategies = AssetInsertionStrategies(
                point = adPoint,
                range = adRange
            )

            playbackSelectionAttributesBuilder.ads(adPartnerName)
                .assetInsertionStrategies(assetInsertionStrategies)
        } else {
            playbackSelectionAttributesBuilder.assetInsertionStrategies(
                descriptor.assetInsertionStrategies
            )
        }
        // A missing initiation context defaults to online.
        playbackSelectionAttributesBuilder.playbackInitiationContext(
            descriptor.playbackInitiationContext ?: PlaybackInitiationContext.online
        )
        // The limit-tracking flag and advertising id come from the provider; the privacy opt-out,
        // TC string and additional consent come from the descriptor.
        playbackSelectionAttributesBuilder.playbackSelectionAdTracking(
            advertisingIdProvider.limitAdTrackingEnabled,
            advertisingIdProvider.id, descriptor.devicePrivacyOptOut, descriptor.tcString,
            descriptor.additionalConsent)

        playbackSelectionAttributesBuilder.slugDuration(mediaCapabilitiesProvider?.slugDuration)

        // The TVE input is read but not applied to the request.
        descriptor.tveInput

        descriptor.standardWebId?.also {
            playbackSelectionAttributesBuilder.standardWebId(it)
        }


        return playbackSelectionAttributesBuilder
    }

    /**
     * Returns the override capability when it is not blank; otherwise joins encryption mode and
     * media quality with a hyphen, each taken from preferences or, if absent, from configuration
     * defaults.
     */
    internal fun generateScenario(
        descriptor: MediaDescriptor,
        configuration: MediaServiceConfiguration
    ): String {

        val encryptionMode: String = descriptor.mediaPreferences?.preferredEncryptionMode?.toString()
            ?: configuration.playbackEncryptionDefault

        val mediaQuality: String = descriptor.mediaPreferences?.preferredMediaQuality?.toString()
            ?: configuration.mediaQualityDefault

        val scenario: String = "$encryptionMode-$mediaQuality"

        // An override of spaces only is ignored, and the computed scenario is returned instead.
        return descriptor.baseDeviceCapabilityOverride?.takeIf { it.isNotBlank() }
            ?: scenario
    }
}
