/*
 * Reports device media capabilities by forwarding each MediaCapabilitiesProvider member to the
 * wrapped provider, and adds two DMP-level lists. getOurSupportedCodecs converts the wrapped
 * provider's codecs with toDmp. getSupportedVideoRanges combines the HDR types the current display
 * advertises with the profiles that installed decoders report through MediaCodecList. Nothing is
 * cached: each call queries the display again and enumerates the codec list again.
 */
package com.evtetec.dmp.internal.pbo

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.view.Display
import android.view.WindowManager
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.utils.getUiContext
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.SupportedCodec
import kotlin.jvm.JvmSuppressWildcards

open class DmpMediaCapabilitiesProvider(
    private val context: Context,
    val mediaCapabilitiesProvider: MediaCapabilitiesProvider
) : MediaCapabilitiesProvider {

    override fun getHdcpSecurityLevel(): HdcpSecurityLevel = mediaCapabilitiesProvider.hdcpSecurityLevel

    /**
     * Keeps the wrapped provider's order, and each SDK codec maps one-to-one through toDmp.
     */
    open fun getOurSupportedCodecs(): List<PlaybackSession.SupportedCodec> {
        return mediaCapabilitiesProvider.supportedCodecs.map { it.toDmp() }
    }

    override fun getSlugDuration(): SlugDuration = mediaCapabilitiesProvider.slugDuration
    override fun getSupportedCodecs(): List<@JvmSuppressWildcards SupportedCodec> = mediaCapabilitiesProvider.supportedCodecs
    override fun getSupportedHdrTypes(): List<HdrType> = mediaCapabilitiesProvider.supportedHdrTypes

    /**
     * Below API 24 the list is empty. Each range needs both the display flag and a matching
     * decoder. The checks run in the order DOLBY_VISION_20, DOLBY_VISION, HDR10, which is also the
     * order of the result, and && skips the decoder scan when the display lacks the type. Example:
     * a display with HDR10 only and an HEVC Main10HDR10 decoder yields [HDR10].
     */
    open fun getSupportedVideoRanges(): List<PlaybackSession.VideoRange> {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return emptyList()
        } else {
            val displaySupportedHdrTypes = displaySupportedHdrTypes()
            return listOfNotNull(
                PlaybackSession.VideoRange.DOLBY_VISION_20.takeIf {
                    Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION in displaySupportedHdrTypes && supportsDolbyVisionProfile20Decoder()
                },
                PlaybackSession.VideoRange.DOLBY_VISION.takeIf {
                    Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION in displaySupportedHdrTypes && supportsDolbyVisionDecoder()
                },
                PlaybackSession.VideoRange.HDR10.takeIf {
                    Display.HdrCapabilities.HDR_TYPE_HDR10 in displaySupportedHdrTypes && supportsHdr10Decoder()
                }
            )
        }
    }

    override fun getWidevineSecurityLevel(): WidevineSecurityLevel = mediaCapabilitiesProvider.widevineSecurityLevel
    override fun supportsAtmos(): Boolean = mediaCapabilitiesProvider.supportsAtmos()
    override fun supportsDTSX(): Boolean = mediaCapabilitiesProvider.supportsDTSX()

    override fun supportsMultiCodecMultiVariant(): Boolean =
        mediaCapabilitiesProvider.supportsMultiCodecMultiVariant()

    /**
     * Gathers profile/level pairs from every decoder (encoders excluded) whose supported types
     * contain the exact MIME string. Codecs whose capabilities lookup throws are skipped, and no
     * match yields an empty list.
     */
    private fun decoderProfileLevels(mimeType: String): List<MediaCodecInfo.CodecProfileLevel> {
        return MediaCodecList(MediaCodecList.ALL_CODECS)
            .codecInfos
            .asSequence()
            .filter { !it.isEncoder && mimeType in it.supportedTypes }
            .mapNotNull {
                try {
                    it.getCapabilitiesForType(mimeType)
                } catch (e: IllegalArgumentException) {
                    // When an unsupported media type is requested, getCapabilitiesForType
                    // throws an IllegalArgumentException.
                    null
                }
            }
            .flatMap { it.profileLevels.asIterable() }
            .toList()
    }

    /**
     * From API 30 the display comes from the UI context, and earlier from the window manager's
     * default display. A null display ends in a NullPointerException from !!.
     */
    private fun displaySupportedHdrTypes(): IntArray {
        val window = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.getUiContext().display
        } else {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay
        }

        return window!!.getSupportedHdrTypes()
    }

    /**
     * Accepts profile 5 or 8 reported by a Dolby Vision decoder or, failing that, by an HEVC
     * decoder. The HEVC list is enumerated only when the first check finds nothing.
     */
    private fun supportsDolbyVisionDecoder() =
        decoderProfileLevels("video/dolby-vision").any { it.profile == DOLBY_VISION_PROFILE_5 || it.profile == DOLBY_VISION_PROFILE_8 } ||
            decoderProfileLevels(MediaFormat.MIMETYPE_VIDEO_HEVC).any { it.profile == DOLBY_VISION_PROFILE_5 || it.profile == DOLBY_VISION_PROFILE_8 }

    private fun supportsDolbyVisionProfile20Decoder() =
        decoderProfileLevels("video/dolby-vision").any { it.profile == META_DOLBY_VISION_PROFILE_P20 }

    /**
     * HEVCMainTierLevel1 is the lowest HEVC level flag, so any positive level passes and the
     * profile check decides.
     */
    private fun supportsHdr10Decoder() =
        decoderProfileLevels(MediaFormat.MIMETYPE_VIDEO_HEVC).any {
            it.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10 && it.level >= MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1
        }

    /**
     * From API 34 the types come from the display's current mode, and from API 24 from
     * HdrCapabilities, which may be null and then gives an empty array. The NewApi suppression
     * relies on these version guards.
     */
    @SuppressLint("NewApi")
    private fun Display.getSupportedHdrTypes(): IntArray {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> mode.supportedHdrTypes
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> hdrCapabilities?.supportedHdrTypes ?: intArrayOf()
            else -> intArrayOf()
        }
    }

    /**
     * Profile values are single bits (1 shl 5 = 32, 1 shl 8 = 256, 1 shl 20 = 1048576), compared
     * with CodecProfileLevel.profile by equality.
     */
    companion object {
        /**
         * Constant for Dolby Vision profile 20.
         */
        private const val META_DOLBY_VISION_PROFILE_P20 = 0x1 shl 20
        private const val DOLBY_VISION_PROFILE_8 = 0x1 shl 8
        private const val DOLBY_VISION_PROFILE_5 = 0x1 shl 5
    }
}
