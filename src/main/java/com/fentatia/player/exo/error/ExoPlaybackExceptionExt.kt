/*
 * Turns a renderer error caused by a decoder initialization failure into a readable message and
 * logs it through Timber together with the exception. The message depends on whether a codec had
 * been chosen and on what caused the failure; causes of any other type are not logged at all.
 */
package com.fentatia.player.exo.error

import android.media.MediaCodec

import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import timber.log.Timber

/**
 * Logs the details of a decoder initialization failure carried by a renderer error.
 */
fun ExoPlaybackException.logRendererError() {
    // Throws IllegalStateException when called on a non-renderer error, so callers must check the
    // type first.
    Assertions.checkState(type == ExoPlaybackException.TYPE_RENDERER)
    val exception = Assertions.checkNotNull(cause) as Exception
    if (exception is MediaCodecRenderer.DecoderInitializationException) {
        val diagnostics = exception.codecInfo
        val errorMessage =
            when {
                // A missing codec name means no decoder was picked, so the message explains why
                // none was found.
                diagnostics?.name == null ->
                    when {
                        exception.cause is MediaCodecUtil.DecoderQueryException -> "Error querying decoders"
                        exception.secureDecoderRequired -> "No secure Decoder ${exception.mimeType}"
                        else -> "No Decoder for ${exception.mimeType}"
                    }
                exception.cause is MediaCodec.CodecException ->
                    "Error initializing decoder " +
                            "${diagnostics?.name} " +
                            "isRecoverable:${(exception.cause as MediaCodec.CodecException).isRecoverable} " +
                            "isTransient: ${(exception.cause as MediaCodec.CodecException).isTransient}"
                else -> "Error initializing decoder ${diagnostics?.name}"
            }
        Timber.e(exception, errorMessage)
    }
}
