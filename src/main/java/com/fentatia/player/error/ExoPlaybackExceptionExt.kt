/*
 * Logs decoder initialization failures found in a playback error's renderer exception, choosing
 * the message by whether a codec was named and by the cause type. Any other renderer exception
 * logs nothing.
 */
package com.fentatia.player.error

import android.media.MediaCodec

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException

import timber.log.Timber

fun ExoPlaybackException.logRendererError() {
    val exception = rendererException
    if (exception is DecoderInitializationException) {
        val error = when {
            // A missing codec name means no decoder was picked, so the message reports either a
            // failed decoder query or the absent, possibly secure, decoder for the MIME type.
            exception.codecInfo?.name == null -> {
                if (exception.cause is DecoderQueryException) {
                    "Error querying decoders"
                } else {
                    if (exception.secureDecoderRequired) "No secure Decoder ${exception.mimeType}" else "No Decoder for ${exception.mimeType}"
                }
            }
            exception.cause is MediaCodec.CodecException -> {
                val cause = exception.cause as MediaCodec.CodecException
                "Error initializing decoder ${exception.codecInfo?.name} isRecoverable:${cause.isRecoverable} isTransient:${cause.isTransient} "
            }
            else -> {
                "Error initializing decoder ${exception.codecInfo?.name}"
            }
        }
        Timber.e(exception, error)
    }
}
