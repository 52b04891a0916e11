package com.jalnovo.sdk.media;

import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel;

import java.util.List;

/**
 * What the device can play: its codecs, HDR formats, spatial audio, DRM and HDCP levels. Media
 * playback selection asks it before each playback. Declared in Java so that callers may read
 * the getters as properties ({@code provider.hdcpSecurityLevel}) or call them.
 */
public interface MediaCapabilitiesProvider {

    HdcpSecurityLevel getHdcpSecurityLevel();

    WidevineSecurityLevel getWidevineSecurityLevel();

    List<HdrType> getSupportedHdrTypes();

    List<SupportedCodec> getSupportedCodecs();

    /**
     * The slug (filler) duration the device's player wants; null when it has no preference.
     */
    SlugDuration getSlugDuration();

    boolean supportsAtmos();

    boolean supportsDTSX();

    /**
     * Whether the device can play a multivariant playlist whose variants use different codecs.
     */
    boolean supportsMultiCodecMultiVariant();
}
