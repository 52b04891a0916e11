/*
 * Reports this device's media capabilities to the SDK. The HDCP and Widevine security levels are
 * read from the DrmRepository. Every other answer is fixed: no DTS:X, no Atmos, no HDR types, no
 * listed codecs, no multi-codec playlists, and a 500 ms slug.
 */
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
     * The repository is read on each call, so the result follows whatever level the repository
     * holds at that moment.
     */
    override fun getHdcpSecurityLevel(): HdcpSecurityLevel = drmRepository.securityLevel

    override fun supportsDTSX(): Boolean = false

    override fun supportsAtmos(): Boolean = false

    override fun getWidevineSecurityLevel(): WidevineSecurityLevel = drmRepository.widevineSecurityLevel

    override fun getSupportedHdrTypes(): List<HdrType> = emptyList()

    override fun getSlugDuration(): SlugDuration = SlugDuration.SLUG_500_MS

    override fun getSupportedCodecs(): List<SupportedCodec> = emptyList()

    override fun supportsMultiCodecMultiVariant(): Boolean = false
}
