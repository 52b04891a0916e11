package com.jalnovo.sdk.media.adapters.exoplayer

import android.content.Context
import android.hardware.display.DisplayManager
import android.media.MediaCodecList
import android.media.MediaDrm
import android.os.Build
import android.view.Display
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.SupportedCodec
import java.util.Locale

/**
 * The capabilities of the device as the platform reports them to an ExoPlayer-based player: the
 * video decoders it has, the HDR formats of its default display, the audio encodings its output
 * takes (from ExoPlayer's AudioCapabilities) and the Widevine security and HDCP levels of its
 * MediaDrm. Each call reads the current state; nothing is cached, so a newly connected display or
 * receiver is seen at once.
 */
open class DefaultExoMediaCapabilitiesProvider(context: Context) : MediaCapabilitiesProvider {

    private val context: Context = context.applicationContext

    override fun getHdcpSecurityLevel(): HdcpSecurityLevel {
        val level = readWidevineProperty(PROPERTY_HDCP_LEVEL) ?: return HdcpSecurityLevel.unknown
        return when {
            level.contains(HDCP_DISCONNECTED, ignoreCase = true) -> HdcpSecurityLevel.unknown
            level.startsWith("hdcp-1", ignoreCase = true) -> HdcpSecurityLevel.basic
            level.startsWith("hdcp-2.0", ignoreCase = true) -> HdcpSecurityLevel.basic
            level.startsWith("hdcp-2.1", ignoreCase = true) -> HdcpSecurityLevel.basic
            level.startsWith("hdcp-2", ignoreCase = true) -> HdcpSecurityLevel.enhanced
            else -> HdcpSecurityLevel.none
        }
    }

    /**
     * level1 only where Widevine reports hardware-backed L1; a device without Widevine counts as
     * level3.
     */
    override fun getWidevineSecurityLevel(): WidevineSecurityLevel =
        if (readWidevineProperty(PROPERTY_SECURITY_LEVEL).equals("L1", ignoreCase = true)) {
            WidevineSecurityLevel.level1
        } else {
            WidevineSecurityLevel.level3
        }

    /**
     * The HDR formats of the default display; none before Android 7, which does not report them.
     */
    override fun getSupportedHdrTypes(): List<HdrType> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return emptyList()
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
            ?: return emptyList()
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY) ?: return emptyList()
        @Suppress("DEPRECATION")
        val types = display.hdrCapabilities?.supportedHdrTypes ?: return emptyList()
        return types.toList().mapNotNull {
            when (it) {
                Display.HdrCapabilities.HDR_TYPE_HDR10 -> HdrType.HDR10
                Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION -> HdrType.DOLBY_VISION
                else -> null
            }
        }.distinct()
    }

    /**
     * The codecs that the device has a decoder for, H.264 first.
     */
    override fun getSupportedCodecs(): List<SupportedCodec> {
        val decoderTypes = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { !it.isEncoder }
            .flatMap { info -> info.supportedTypes.map { it.lowercase(Locale.US) } }
            .toSet()
        return CODEC_MIME_TYPES.filter { (_, mimeType) -> mimeType in decoderTypes }.map { it.first }
    }

    /**
     * This provider has no slug duration of its own; the player's configuration gives one.
     */
    override fun getSlugDuration(): SlugDuration? = null

    override fun supportsAtmos(): Boolean =
        AudioCapabilities.getCapabilities(context).supportsEncoding(C.ENCODING_E_AC3_JOC)

    override fun supportsDTSX(): Boolean =
        AudioCapabilities.getCapabilities(context).supportsEncoding(C.ENCODING_DTS_UHD_P2)

    /**
     * A playlist mixing codecs can be played only where more than one of them can be decoded.
     */
    override fun supportsMultiCodecMultiVariant(): Boolean = getSupportedCodecs().size > 1

    /**
     * A property of the Widevine MediaDrm, or null where Widevine is missing or refuses to tell.
     */
    private fun readWidevineProperty(name: String): String? {
        if (!MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) return null
        var mediaDrm: MediaDrm? = null
        return try {
            mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            mediaDrm.getPropertyString(name)
        } catch (e: Exception) {
            null
        } finally {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm?.close()
            } else {
                @Suppress("DEPRECATION")
                mediaDrm?.release()
            }
        }
    }

    private companion object {
        const val PROPERTY_HDCP_LEVEL = "hdcpLevel"
        const val PROPERTY_SECURITY_LEVEL = "securityLevel"
        const val HDCP_DISCONNECTED = "Disconnected"

        val CODEC_MIME_TYPES = listOf(
            SupportedCodec.h264 to "video/avc",
            SupportedCodec.h265 to "video/hevc"
        )
    }
}
