/*
 * Turns player exceptions into BTMPException values and chooses error codes for decoder failures.
 * resolveCode returns 5201 when the throwable passes the video checks and 5202 when it passes the
 * audio checks. toBtmpException fills the BTMPException flags from the same helpers, plus checks
 * for behind-live-window and DRM 403 errors. Messages are reworked in two places: annotateMessage
 * appends a Dolby buffer marker, and alternateFormattedMessageFor rebuilds some parser messages
 * from the URI given by lastLoadStartedVideoChunkUriProvider. That provider's default always
 * yields null.
 */
package com.fentatia.player.exo

import android.net.Uri
import androidx.media3.common.MimeTypes
import androidx.media3.common.ParserException
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.audio.u
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.mediacodec.b0
import androidx.media3.exoplayer.mediacodec.s
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.video.j
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.BtmpExceptionFactory
import com.fentatia.player.error.containsError
import com.fentatia.player.error.find
import com.fentatia.player.error.findErrorType

class ExoBtmpExceptionFactory(
    private val useDolbyOptimizedBuffer: Boolean,
    private val lastLoadStartedVideoChunkUriProvider: () -> Uri? = { null }
) : BtmpExceptionFactory {
    // When useDolbyOptimizedBuffer is on and the s found in cause has a.b_3 equal to
    // MimeTypes.VIDEO_DV, the passed message is replaced by the cause's own message plus "
    // useDolbyOptimizedBuffer". Otherwise message is returned unchanged.
    private fun annotateMessage(message: String, cause: Throwable?): String {
        val decoderInitException = cause?.findErrorType(s::class.java)
        val includeDolbyCause = useDolbyOptimizedBuffer &&
                decoderInitException?.a?.b_3 == MimeTypes.VIDEO_DV

        return if(includeDolbyCause) {
            "${cause?.message} useDolbyOptimizedBuffer"
        } else {
            message
        }
    }

    // Keeps the message text before the first '{' and appends the third-from-last and last path
    // segments of the provider's URI. Example: path /a/b/c/d/seg.ts splits into ["", a, b, c, d,
    // seg.ts], which appends c and seg.ts. A null URI, or fewer than three segments, makes the
    // index throw; that is caught and turned into null.
    private fun improveParseFailureMessage(exception: ParserException): String? {
        return try {
            val baseMessage = exception.message ?: "Parse exception"
            val uri = lastLoadStartedVideoChunkUriProvider()
            val segments = uri?.path?.split("/") ?: listOf()
            baseMessage.split("{").first() + " " + segments[segments.lastIndex - 2] + " " +
                    segments.last()
        } catch (t: Throwable) {
            null
        }
    }

    // Checks run in order. A u.c or u.f counts as audio outright. Otherwise the first b0.a's a
    // must be an audio MIME type, or failing that the first s's a.b_3 must be. A missing value at
    // any step makes that step false.
    private fun Throwable.isAudioDecoderException(): Boolean {
        return if(containsError(u.c::class.java) ||
            containsError(u.f::class.java)) {
            // Audio sink errors are audio related, no mime type check is needed.
            true
        } else {
            val decoderMimeException = find(b0.a::class.java).firstOrNull()
            if(decoderMimeException?.a?.let { MimeTypes.isAudio(it) } == true) {
                true
            } else {
                val decoderInitException = find(s::class.java).firstOrNull()
                decoderInitException?.a?.b_3?.let { MimeTypes.isAudio(it) } ?: false
            }
        }
    }

    // True when the u.f found has b set, or else when the u.c found has b set. A null receiver
    // gives false.
    private fun Throwable?.isRecoverableAudioError(): Boolean {
        val writeException = this?.findErrorType(u.f::class.java)
        return writeException?.b == true || this?.findErrorType(u.c::class.java)?.b == true
    }

    // True when the first b0.a carries a video MIME type in a, or when a j is present.
    private fun Throwable.isVideoDecoderException(): Boolean {
        val inferredDecoderException = find(b0.a::class.java)
            .firstOrNull()
            ?.a
            ?.let { MimeTypes.isVideo(it) } ?: false

        return inferredDecoderException || containsError(j::class.java)
    }

    // Provides a more detailed message for some parser failures.
    override fun alternateFormattedMessageFor(code: Int, type: Throwable): String? {
        // Only parser errors whose message begins with this text are reworked, and code is not
        // consulted. A null from the helper means no alternate message.
        if(type is ParserException &&
            type.message?.startsWith("Unexpected negative value") == true) {
            return improveParseFailureMessage(type)
        }

        return null
    }

    override fun resolveCode(throwable: Throwable): Int? {
        // A PlaybackException is unwrapped to its cause, falling back to the throwable itself when
        // there is no cause. The video check runs first, so a throwable that passes both checks
        // gets 5201.
        val cause = (throwable as? PlaybackException)?.cause ?: throwable
        if(cause.isVideoDecoderException()) return 5201
        if(cause.isAudioDecoderException()) return 5202

        return null
    }

    override fun toBtmpException(code: Int, message: String, cause: Throwable?): BTMPException {
        val annotatedMessage = annotateMessage(message, cause)
        val exoPlayerException = cause as? ExoPlaybackException
        val format = exoPlayerException?.rendererFormat

        val isRecoverableDecoderError = cause.isRecoverableAudioError()
        val behindLiveWindow = exoPlayerException?.let {
            // media3 only allows sourceException to be read when type is TYPE_SOURCE and throws
            // otherwise, so the type check must come first in the &&.
            it.type == ExoPlaybackException.TYPE_SOURCE && it.sourceException is BehindLiveWindowException
        } ?: false
        val isPlaybackQualityException = isPlaybackQualityException(cause)
        // Unlike resolveCode, this tests cause as passed, without unwrapping a PlaybackException.
        val isVideoDecoderException = cause?.isVideoDecoderException() ?: false

        return BTMPException(
            rootExoCode = code,
            rawMessage = annotatedMessage,
            cause = cause,
            exoFormat = format,
            isRecoverableDecoderError = isRecoverableDecoderError,
            isBehindLiveWindowError = behindLiveWindow,
            isPlaybackQualityException = isPlaybackQualityException,
            error5201 = isVideoDecoderException
        )
    }

    companion object {
        // True when a DRM session error was caused by an HTTP 403 response.
        fun isPlaybackQualityException(cause: Throwable?): Boolean {
            // Both conditions must hold. A null cause, a 403 without a DRM session error, or any
            // other response code gives false.
            return cause?.let { it.containsError(DrmSession.DrmSessionException::class.java) &&
                    it.findErrorType(HttpDataSource.InvalidResponseCodeException::class.java)?.responseCode == 403 }
                ?: false
        }
    }
}
