/*
 * Builds the codec list reported to playback sessions. The wrapped provider's codecs are mapped to
 * session codecs and VP9 is removed. VP9 is added back only when allowVp9 is set and some platform
 * video decoder offers VP9 with secure playback and a profile-2 level. The decoder scan's result
 * is cached in a companion field shared by every instance, so later calls skip the scan until the
 * test hook clears it.
 */
package com.evtetec.dmp.sdk

import android.content.Context
import android.media.MediaCodecInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.capabilities.util.DecodersInfo
import com.evtetec.dmp.internal.pbo.DmpMediaCapabilitiesProvider
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.SupportedCodec

open class Vp9MediaCapabilitiesProvider(context: Context, mediaCapabilitiesProvider: MediaCapabilitiesProvider, private val allowVp9: Boolean = true) :
    DmpMediaCapabilitiesProvider(context, mediaCapabilitiesProvider) {

    override fun getOurSupportedCodecs(): List<PlaybackSession.SupportedCodec> {
        // && short-circuits, so when allowVp9 is false the decoder scan never runs and the cache
        // stays unset.
        val hasSecureEncryptedProtectedMediaForVp9 = allowVp9 && supportsSecureVp9Profile2()
        // The wrapped provider's VP9 is always dropped, so only the secure check decides VP9. For
        // example, [h264, vp9] with no secure decoder yields [h264].
        val codecs = mediaCapabilitiesProvider.getSupportedCodecs().map { it.toDmp() }
            .filter { it != PlaybackSession.SupportedCodec.vp9 }.toMutableList()


        if (hasSecureEncryptedProtectedMediaForVp9) {
            codecs.add(PlaybackSession.SupportedCodec.vp9)
        }

        return codecs
    }

    internal open fun supportsSecureVp9Profile2(): Boolean {
        val cached = secureVp9Profile2Supported
        if (cached != null) return cached

        // One matching decoder is enough, and either result is cached.
        return DecodersInfo.videoDecoders.any { decoder ->
            decoder.supportedTypes.any { mime ->
                mime == "video/x-vnd.on2.vp9" &&
                    decoderSupportsSecureVp9Profile2(decoder, mime)
            }
        }.also { secureVp9Profile2Supported = it }
    }

    // The decoder must support secure playback and advertise VP9 profile 2 (SDR)
    private fun decoderSupportsSecureVp9Profile2(decoder: MediaCodecInfo, mimeType: String): Boolean {
        // A decoder whose capabilities can't be read for this type counts as unsupported.
        val capabilities = getDecoderCapabilitiesSafe(decoder, mimeType) ?: return false

        return capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback) &&
            capabilities.profileLevels.any { profileLevel ->
                profileLevel.profile == VP9_PROFILE_2_SDR
            }
    }

    /**
     * getCapabilitiesForType throws IllegalArgumentException for a type the codec lacks, which
     * becomes null here.
     */
    private fun getDecoderCapabilitiesSafe(decoder: MediaCodecInfo, mimeType: String): MediaCodecInfo.CodecCapabilities? {
        @Suppress("SwallowedException")
        return try {
            decoder.getCapabilitiesForType(mimeType)
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    private fun SupportedCodec.toDmp(): PlaybackSession.SupportedCodec {
        // This when has no else, so adding a SupportedCodec value breaks compilation until it gets
        // a branch.
        return when(this) {
            SupportedCodec.h264 -> PlaybackSession.SupportedCodec.h264
            SupportedCodec.h265 -> PlaybackSession.SupportedCodec.h265
            SupportedCodec.vp9 -> PlaybackSession.SupportedCodec.vp9
        }
    }

    companion object {
        private const val VP9_PROFILE_2_SDR = 4

        /**
         * Null means not yet computed.
         */
        private var secureVp9Profile2Supported: Boolean? = null

        // For use in tests only
        internal fun clearProfile2CacheForTests() {
            secureVp9Profile2Supported = null
        }
    }
}
