/*
 * Works out which video formats the device can play securely by crossing two inputs. One is the
 * HDR types the current display reports. The other is the MIME types of decoders that support
 * secure playback. A helper for each codec turns a decoder type into format entries, adding HDR
 * variants only when the display supports that HDR type. The combined list is deduplicated. The
 * work runs on the IO dispatcher, and an empty result becomes a single Unknown entry.
 */
package com.evtetec.dmp.internal.capabilities

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.view.Display
import android.view.WindowManager
import com.evtetec.dmp.VideoFormat
import com.evtetec.dmp.VideoFormat.Av1Hdr10
import com.evtetec.dmp.VideoFormat.Av1Sdr
import com.evtetec.dmp.VideoFormat.AvcSdr
import com.evtetec.dmp.VideoFormat.HevcDolbyVision20
import com.evtetec.dmp.VideoFormat.HevcDolbyVision5
import com.evtetec.dmp.VideoFormat.HevcDolbyVision8
import com.evtetec.dmp.VideoFormat.HevcHdr10
import com.evtetec.dmp.VideoFormat.HevcHdr10Plus
import com.evtetec.dmp.VideoFormat.HevcSdr
import com.evtetec.dmp.VideoFormat.Unknown
import com.evtetec.dmp.internal.capabilities.HdrTypes.DOLBY_VISION
import com.evtetec.dmp.internal.capabilities.HdrTypes.HDR10
import com.evtetec.dmp.internal.capabilities.HdrTypes.HDR10_PLUS
import com.evtetec.dmp.internal.capabilities.util.DecodersInfo
import com.evtetec.dmp.internal.utils.getUiContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Determines the list of supported video formats.
 */
internal class VideoFormatsEvaluator(
    private val context: Context
) {
    /**
     * Gets all the supported [VideoFormat]'s.
     */
    suspend fun getSupportedVideoFormats(): List<VideoFormat> =
        withContext(Dispatchers.IO) {
            // Display HDR support is read once and shared by every decoder below.
            val hdrTypes = getSupportedHdrTypes()
            // A decoder with no secure-capable type contributes nothing, and formats reported by
            // several decoders are collapsed by distinct.
            DecodersInfo.videoDecoders.flatMap { decoder ->
                val embeddedMimes = decoder.supportedTypes.mapNotNull { mime ->
                    val codecCapabilities = getDecoderCapabilitiesSafe(decoder, mime)
                    // Skips over any decoder that can't support DRM.
                    codecCapabilities
                        ?.takeIf { it.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback) }
                        ?.let { mime to it }
                }

                embeddedMimes.flatMap { (mime, capabilities) ->
                    when (mime) {
                        // Dolby Vision also needs the decoder's profile levels and name, unlike
                        // the other codecs.
                        MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION -> getDolbyMimeTypes(hdrTypes, capabilities, decoder.name)
                        MediaFormat.MIMETYPE_VIDEO_AV1 -> getAv1MimeTypes(hdrTypes)
                        MediaFormat.MIMETYPE_VIDEO_HEVC -> getHevcMimeTypes(hdrTypes)
                        MediaFormat.MIMETYPE_VIDEO_AVC -> getAvcMimeTypes()
                        else -> emptyList()
                    }
                }
            }
                .distinct()
                .ifEmpty { listOf(Unknown) }
        }

    /**
     * SDR is always added, so a secure HEVC decoder yields at least HevcSdr. For example, a
     * display with only HDR10 gives [HevcHdr10, HevcSdr].
     */
    private fun getHevcMimeTypes(hdrTypes: List<HdrTypes>) = buildList {
        if (hdrTypes.contains(HDR10)) {
            add(HevcHdr10)
        }

        if (hdrTypes.contains(HDR10_PLUS)) {
            add(HevcHdr10Plus)
        }

        add(HevcSdr)
    }

    private fun getAvcMimeTypes() = listOf(AvcSdr)

    /**
     * AV1 gets either Hdr10 or Sdr, never both. When the display supports HDR10, Av1Sdr is not
     * listed.
     */
    private fun getAv1MimeTypes(hdrTypes: List<HdrTypes>) = buildList {
        if (hdrTypes.contains(HDR10)) {
            add(Av1Hdr10)
        } else {
            add(Av1Sdr)
        }
    }

    /**
     * Determines which Dolby Vision formats (profiles 5, 8 and 20) the decoder supports.
     */
    private fun getDolbyMimeTypes(
        hdrTypes: List<HdrTypes>,
        capabilities: MediaCodecInfo.CodecCapabilities,
        decoderName: String,
    ) = buildList {
        // Without display Dolby Vision support this returns an empty list, so a Dolby Vision
        // decoder adds no fallback format.
        if (hdrTypes.contains(DOLBY_VISION)) {

            // Each find only tests whether the decoder lists that profile value, and the level is
            // ignored.
            capabilities.profileLevels.find { it.profile == DOLBY_VISION_PROFILE_8 }
                ?.let {
                    add(HevcDolbyVision8)
                }

            capabilities.profileLevels.find { it.profile == DOLBY_VISION_PROFILE_5 }
                ?.let {
                    add(HevcDolbyVision5)
                }

            // Profile 20 is detected from the text of the decoder's name, not from its profile
            // levels.
            if (decoderName.contains("dvhe.20")) {
                add(HevcDolbyVision20)
            }
        }
    }

    /**
     * Queries the decoder's capabilities for the given video mime type, returning null
     * instead of throwing when the decoder doesn't understand that type.
     */
    private fun getDecoderCapabilitiesSafe(decoder: MediaCodecInfo, mimeType: String) =
        try {
            decoder.getCapabilitiesForType(mimeType)
        } catch (e: IllegalArgumentException) {
            // Do nothing when the decoder doesn't understand the query
            null
        }

    private fun getSupportedHdrTypes(): List<HdrTypes> {
        // From API 30 the display comes from a UI context; earlier versions use the window
        // manager's default display.
        val display = if (SDK_INT >= VERSION_CODES.R) {
            context.getUiContext().display // requires API 30+
        } else {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        }

        val supportedHdrTypes = getSupportedHdrTypes(display!!)

        // Each HDR type is kept only if the display reports it and the OS has the matching
        // constant: API 24 for Dolby Vision and HDR10, and API 29 for HDR10+.
        return listOfNotNull(
            DOLBY_VISION.takeIf { SDK_INT >= VERSION_CODES.N && Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION in supportedHdrTypes },
            HDR10.takeIf { SDK_INT >= VERSION_CODES.N && Display.HdrCapabilities.HDR_TYPE_HDR10 in supportedHdrTypes },
            HDR10_PLUS.takeIf { SDK_INT >= VERSION_CODES.Q && Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS in supportedHdrTypes },
        )
    }

    private fun getSupportedHdrTypes(display: Display) = when {
        // API 34 and later read HDR types from the current display mode. API 24 to 33 use
        // HdrCapabilities, with an empty array when that is null. Earlier versions report none.
        SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE -> display.mode.supportedHdrTypes
        SDK_INT >= VERSION_CODES.N -> display.hdrCapabilities?.supportedHdrTypes ?: intArrayOf()
        else -> intArrayOf()
    }

    companion object {
        private const val DOLBY_VISION_PROFILE_5 = 32
        private const val DOLBY_VISION_PROFILE_8 = 256
    }
}
