/*
 * Wraps the platform queries that HDR checks rely on: the SDK level, the HDR types reported by the
 * attached displays, the screen configuration flags, and the HDR formats that HEVC decoders can
 * play. Decoder support comes from scanning each decoder's profile-level pairs against the two
 * companion maps. A pair matches a map entry when its profile equals the key and its level is at
 * least the mapped value.
 */
package com.fentatia.player.services.capabilitiesprovider

import android.annotation.TargetApi
import android.content.Context
import android.media.MediaCodecInfo
import android.os.Build
import android.hardware.display.DisplayManager
import androidx.annotation.RequiresApi
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.jalnovo.sdk.media.HdrType

class AndroidHDRContextWrapper(private val context: Context) {
    fun buildVersionSDKInt() = Build.VERSION.SDK_INT

    /**
     * Merges the HDR type constants of all displays into one list without duplicates. With no
     * displays the list is empty.
     */
    fun getDisplayHdrCapabilities(): List<Int> = (
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .displays.map { it.hdrCapabilities.supportedHdrTypes.toList() }
            .flatten().distinct()

    @TargetApi(26)
    fun isScreenHdr() = context.resources.configuration?.isScreenHdr ?: false

    @TargetApi(26)
    fun isScreenWideColorGamut() = context.resources.configuration?.isScreenWideColorGamut ?: false

    /**
     * Each HEVC decoder adds at most one DOLBY_VISION and one HDR10 entry, so the flattened list
     * can repeat. For example, two decoders that both list Main10HDR10 give [HDR10, HDR10].
     */
    @TargetApi(31)
    @RequiresApi(Build.VERSION_CODES.S)
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    fun decoderSupportedTypes() =
        MediaCodecUtil.getDecoderInfos("video/hevc", true, false)
            .map { it.profileLevels.toList() }
            .map {
                mutableListOf<HdrType>().apply {
                    if (it.any { level ->
                        isSupported(level, supportedDolbyVisionProfile)
                    }) add(HdrType.DOLBY_VISION)
                    if (it.any { level ->
                        isSupported(level, supportedHdr10Profile)
                    }) add(HdrType.HDR10)
                }
            }.flatten()

    /**
     * For example, a DvheStn entry at level Uhd24 or higher matches, while a DvheStn entry at a
     * lower level does not. An empty map matches nothing.
     */
    private fun isSupported(
        availableLevel: MediaCodecInfo.CodecProfileLevel,
        supportedProfiles: Map<Int, Int>
    ) =
        if (supportedProfiles.isEmpty())
            false
        else
            supportedProfiles.entries.any { (profile, level) ->
                availableLevel.profile == profile && availableLevel.level >= level
            }

    /**
     * Each map pairs a required profile with the lowest level that is accepted for it.
     */
    companion object {
        //Bound for the type of profile and bound for the level
        val supportedHdr10Profile =
            mapOf(MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10 to
                    MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1)
        val supportedDolbyVisionProfile =
            mapOf(MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheStn to
                    MediaCodecInfo.CodecProfileLevel.DolbyVisionLevelUhd24)
    }
}
