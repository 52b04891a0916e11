package com.evtetec.dmp.internal.capabilities.util

import android.media.MediaCodecInfo
import android.media.MediaCodecList

/**
 * The device's decoders, read once from [MediaCodecList] and read again on [refreshDecoders].
 * Encoders are left out.
 */
internal object DecodersInfo {

    @Volatile
    private var decoders: List<MediaCodecInfo> = emptyList()

    @Volatile
    private var loaded = false

    /** Decoders that handle at least one video MIME type. */
    @JvmStatic
    val videoDecoders: List<MediaCodecInfo>
        get() = allDecoders().filter { decoder -> decoder.supportedTypes.any { it.startsWith(VIDEO_PREFIX) } }

    /** Decoders that handle at least one audio MIME type. */
    @JvmStatic
    val audioDecoders: List<MediaCodecInfo>
        get() = allDecoders().filter { decoder -> decoder.supportedTypes.any { it.startsWith(AUDIO_PREFIX) } }

    /** Reads the decoder list again, so decoders that changed since the last read are seen. */
    @Synchronized
    fun refreshDecoders() {
        decoders = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.filterNot { it.isEncoder }
        loaded = true
    }

    private fun allDecoders(): List<MediaCodecInfo> {
        if (!loaded) refreshDecoders()
        return decoders
    }

    private const val VIDEO_PREFIX = "video/"
    private const val AUDIO_PREFIX = "audio/"
}
