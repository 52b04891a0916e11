/*
 * Works out which HDR types may be requested. It intersects the types the displays report, the
 * types the screen configuration allows, and the types HEVC decoders support, then filters the
 * result by the stream config flags. The screen capability is read once at construction, while the
 * display and decoder queries run on every supportedTypes call.
 */
package com.fentatia.player.services.capabilitiesprovider

import android.annotation.SuppressLint
import android.os.Build
import android.view.Display
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.fentatia.player.stream.config.StreamConfig
import com.jalnovo.sdk.media.HdrType

internal class HdrTypesEvaluator(
    private val androidHDRContextWrapper: AndroidHDRContextWrapper,
    private val streamConfig: StreamConfig = StreamConfig()
) {
    /**
     * Below API 26 the check short-circuits and the screen counts as capable. From API 26 on,
     * either an HDR screen or a wide colour gamut screen is enough.
     */
    @SuppressLint("NewApi")
    private val isScreenHdrCapable = androidHDRContextWrapper.buildVersionSDKInt() < Build.VERSION_CODES.O
            || androidHDRContextWrapper.isScreenHdr()
            || androidHDRContextWrapper.isScreenWideColorGamut()

    private val displaySupportsTypes: List<HdrType>
        //Maps the display's HDR capability constants to HdrType, dropping unknown ones
        get() = (androidHDRContextWrapper.getDisplayHdrCapabilities()).mapNotNull {
            when (it) {
                Display.HdrCapabilities.HDR_TYPE_HDR10 -> HdrType.HDR10
                Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION -> HdrType.DOLBY_VISION
                else -> null
            }
        }
    /**
     * When skipScreenCheck is set, both types pass regardless of the screen result.
     */
    private val screenSupportsHdrTypes: List<HdrType> get() =
        if (streamConfig.skipScreenCheck || isScreenHdrCapable) hdrTypes else emptyList()

    /**
     * For example, the displays report HDR10 and Dolby Vision, the screen is capable, and the
     * decoders give [HDR10, HDR10]. The intersection is {HDR10}, and it becomes empty if allowHDR
     * is false. Below API 24, or when H.265 is not supported, the result is empty. The decoder
     * query can throw.
     */
    @SuppressLint("NewApi")
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    fun supportedTypes(): List<HdrType> =
        if (androidHDRContextWrapper.buildVersionSDKInt() >= Build.VERSION_CODES.N
            && streamConfig.supportsH265Codec
        ) {
            (displaySupportsTypes intersect screenSupportsHdrTypes.toSet()
                    intersect androidHDRContextWrapper.decoderSupportedTypes().toSet())
                .toList()
                .filter {
                    (it == HdrType.HDR10 && streamConfig.allowHDR)
                            || (it == HdrType.DOLBY_VISION && streamConfig.allowDolbyVision)
                }
        } else emptyList()

    companion object {
        val hdrTypes = arrayOf(HdrType.HDR10, HdrType.DOLBY_VISION).toList()
    }
}
