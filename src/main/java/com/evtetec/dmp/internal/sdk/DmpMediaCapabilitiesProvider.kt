package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.internal.DrmRepository
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.SupportedCodec

/**
 * Manages information about the media capabilities for this device.
 */
public class DmpMediaCapabilitiesProvider(private val drmRepository: DrmRepository) :
    MediaCapabilitiesProvider {
    /**
     * The HDCP level is read from the repository on every access rather than cached, so it follows
     * the current DRM state.
     */
    override val hdcpSecurityLevel: HdcpSecurityLevel
        get() = drmRepository.securityLevel

    /**
     * DTS:X, Atmos, HDR types, codecs, multi-codec support and slug duration are fixed values;
     * only the two security levels come from the DRM repository.
     */
    override fun supportsDTSX(): Boolean = false

    override fun supportsAtmos(): Boolean = false

    override val widevineSecurityLevel: WidevineSecurityLevel
        get() = drmRepository.widevineSecurityLevel

    override val supportedHdrTypes: List<HdrType>
        get() = emptyList()

    override val slugDuration: SlugDuration
        get() = SlugDuration.SLUG_500_MS

    override val supportedCodecs: List<SupportedCodec>
        get() = emptyList()

    override fun supportsMultiCodecMultiVariant(): Boolean = false
}
