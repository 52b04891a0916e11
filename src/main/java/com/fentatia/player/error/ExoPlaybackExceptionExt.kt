package com.fentatia.player.error

import android.media.MediaCodec

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.g0.c_2 as DecoderQueryException
import com.google.android.exoplayer2.mediacodec.v.b_2 as DecoderInitializationException

import timber.log.Timber

/**
 * Logs only when the renderer failure is a decoder initialization error; any other renderer
 * exception is ignored.
 */
fun ExoPlaybackException.logRendererError() {
    val exception = rendererException
    if (exception is DecoderInitializationException) {
        val error = when {
            // With no codec info the decoder was never found, so the message reports a failed
            // query or a missing decoder instead.
            exception.d?.a == null -> {
                if (exception.cause is DecoderQueryException) {
                    "Error querying decoders"
                } else {
                    if (exception.c) "No secure Decoder ${exception.b}" else "No Decoder for ${exception.b}"
                }
            }
            exception.cause is MediaCodec.CodecException -> {
                val cause = exception.cause as MediaCodec.CodecException
                "Error initializing decoder ${exception.d?.a} isRecoverable:${cause.isRecoverable} isTransient:${cause.isTransient} "
            }
            else -> {
                "Error initializing decoder ${exception.d?.a}"
            }
        }
        // Logs at error level with the exception attached, so the stack trace goes out with the
        // message.
        Timber.e(exception, error)
    }
}
