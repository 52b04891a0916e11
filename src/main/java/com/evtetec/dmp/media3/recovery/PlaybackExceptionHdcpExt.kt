/*
 * Classifies playback failures that look like content-protection mismatches by walking an
 * exception's cause chain. Three private checks each look for a different sign: a crypto exception
 * with an output-protection or security error code, a codec exception while the renderer format is
 * larger than 1280x720, or a DRM session exception together with an HTTP 403 response. The public
 * check on PlaybackException returns true if any one of them matches.
 */
package com.evtetec.dmp.media3.recovery

import android.annotation.SuppressLint
import android.media.MediaCodec.CodecException
import android.media.MediaCodec.CryptoException
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.drm.DrmSession

/**
 * Walks the cause chain starting at this throwable and returns the first one of type [T], if any.
 */
inline fun <reified T : Throwable> Throwable.findCause(): T? {
    var current: Throwable? = this
    while (current != null) {
        if (current is T) return current
        current = current.cause
    }
    return null
}

private fun PlaybackException.hasCodecExceptionWithFormatAboveHd(): Boolean {
    val maxHdWidth = 1280
    val maxHdHeight = 720

    if (this is ExoPlaybackException) {
        // The search starts at the cause, so the playback exception itself is never matched as the
        // codec exception.
        val codecException: CodecException? = this.cause?.findCause()
        val format = rendererFormat

        if (codecException != null && format != null) {
            // Both dimensions must exceed the limits: 1920x1080 matches, while 1280x720 and
            // 1920x720 do not.
            if (format.width > maxHdWidth && format.height > maxHdHeight) { return true }
        }
    }

    return false
}

@SuppressLint("InlinedApi")
private fun Throwable?.hasCryptoExceptionWithHdcpErrorCode(): Boolean {
    val hdcpStatusCodes = listOf(
        CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION,
        CryptoException.ERROR_UNSUPPORTED_OPERATION,
        CryptoException.ERROR_INSUFFICIENT_SECURITY
    )
    if (this == null) { return false }
    val cryptoException: CryptoException? = this.findCause()

    if (cryptoException != null) {
        if (hdcpStatusCodes.contains(cryptoException.errorCode)) { return true }
    }
    return false
}

private fun Throwable?.hasDrmSessionExceptionWith403(): Boolean {
    if (this == null) { return false }
    val drmSessionException: DrmSession.DrmSessionException? = this.findCause()

    if (drmSessionException != null) {
        // This search starts again from the receiver rather than from the DRM session exception,
        // so the 403 response may sit anywhere in the chain.
        val errorCause: HttpDataSource.InvalidResponseCodeException? = findCause()
        if (errorCause != null && errorCause.responseCode == 403) { return true }
    }

    return false
}

/**
 * Indicates whether or not this was caused by an exception that is likely due
 * to a content protection mismatch.
 */
fun PlaybackException.isRecoverableHdcpException(): Boolean {
    // The crypto and DRM checks walk the chain from the cause; a null cause makes both false,
    // which leaves only the codec check.
    return if (cause.hasCryptoExceptionWithHdcpErrorCode() ||
        hasCodecExceptionWithFormatAboveHd() ||
        cause.hasDrmSessionExceptionWith403()) { true } else { false }
}
