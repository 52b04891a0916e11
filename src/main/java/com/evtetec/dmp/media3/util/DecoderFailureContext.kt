package com.evtetec.dmp.media3.util

import android.media.MediaCodec
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer

/**
 * Context describing a decoder failure.
 * [initException] captures the decoder initialization exception (when available). [codecException] captures the
 * platform `MediaCodec.CodecException`, when present.
 */
internal data class DecoderFailureContext(
    val initException: MediaCodecRenderer.DecoderInitializationException?,
    val codecException: MediaCodec.CodecException?,
    val mimeType: String?,
    val codecName: String?,
)
