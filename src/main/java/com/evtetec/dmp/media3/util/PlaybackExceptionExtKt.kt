/*
 * Turns a Media3 PlaybackException into the app's ErrorInfo, and tells callers whether a failure
 * is a recoverable decoder or HDCP problem. The info getter extracts any HTTP load context once.
 * It then asks resolvePlaybackErrorMapping, which tries four checks in a fixed order and returns
 * on the first match: a decoder-failure mapping, a surface-detach timeout, a stuck-buffering
 * message in the cause chain, and finally a table keyed on the integer error code. The helpers
 * inspect the exception's cause chain, and fatality follows from the chosen Cause, with only
 * playback stalls treated as non-fatal.
 */
package com.evtetec.dmp.media3.util

import android.annotation.SuppressLint
import android.media.MediaCodec
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.video.MediaCodecVideoDecoderException
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.CauseSource
import com.evtetec.dmp.internal.util.ErrorType

/**
 * Matched as a case-insensitive substring against each cause message, so a change in this wording
 * would stop stalls from being detected by message.
 */
private const val EXO_STUCK_BUFFERING_NOT_LOADING_MESSAGE = "Playback stuck buffering and not loading"

/**
 * Prefers the underlying cause's message over the exception's own. If the cause has no message, it
 * falls back to playbackException.message, and a null there is printed as "null".
 */
private fun describePlaybackException(playbackException: PlaybackException): String {
    val errorCode = playbackException.errorCodeName
    val message = playbackException.cause?.message ?: playbackException.message
    return "case: $errorCode description: $message"
}

/** Walks the cause chain starting at this throwable and returns the first one of type [T]. */
internal inline fun <reified T : Throwable> Throwable?.findCause(): T? {
    var current: Throwable? = this
    while (current != null) {
        if (current is T) return current
        current = current.cause
    }
    return null
}

/**
 * The HTTP context is extracted once and shared by the mapping, the native message, the response
 * text and httpError. Without it, response is an empty string and httpError is null. For example,
 * error code 1002 with no HTTP status gives PLAYBACK_STALL with fatal false.
 */
val PlaybackException.info: ErrorInfo
    get() {
        val httpLoadErrorContext = extractHttpLoadErrorContext()
        val mapping = resolvePlaybackErrorMapping(this, httpLoadErrorContext)
        val nativeMessage = httpLoadErrorContext?.let {
            appendHttpContextToNative(mapping.nativeMessage, it)
        } ?: mapping.nativeMessage
        return ErrorInfo(
            category = mapping.errorType.category,
            code = mapping.causeCode.value,
            cause = mapping.errorType.name,
            trace = stackTraceToString(),
            native = nativeMessage,
            response = httpLoadErrorContext?.toResponseString().orEmpty(),
            fatal = mapping.causeCode.cause.isFatal(),
            exception = this,
            httpError = httpLoadErrorContext?.toHttpError(),
        )
    }

@SuppressLint("InlinedApi")
private fun hasCryptoExceptionWithHdcpErrorCode(cause: Throwable?): Boolean {
    // The search starts at cause rather than at the exception, and any one of the three listed
    // crypto error codes qualifies.
    val cryptoException = cause.findCause<MediaCodec.CryptoException>() ?: return false
    return cryptoException.errorCode in listOf(
        MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION,
        MediaCodec.CryptoException.ERROR_UNSUPPORTED_OPERATION,
        MediaCodec.CryptoException.ERROR_INSUFFICIENT_SECURITY,
    )
}

private fun PlaybackException.hasCodecExceptionWithFormatAboveHd(): Boolean {
    val exoPlaybackException = this as? ExoPlaybackException ?: return false
    val codecException =
        cause.findCause<MediaCodec.CodecException>() ?: return false
    // Both comparisons are strict: 1920x1080 qualifies, 1280x720 does not, and 3840x720 does not
    // because the height must also exceed 720. A non-Exo exception or a missing rendererFormat
    // gives false.
    val format = exoPlaybackException.rendererFormat ?: return false
    return format.width > 1280 && format.height > 720
}

private fun hasDrmSessionExceptionWith403(cause: Throwable?): Boolean {
    val drmSessionException = cause.findCause<DrmSession.DrmSessionException>() ?: return false
    // The response code is looked up along the same chain from cause. A missing
    // InvalidResponseCodeException leaves null, which never equals 403, so the result is false.
    val responseCode = cause.findCause<HttpDataSource.InvalidResponseCodeException>()?.responseCode
    return responseCode == 403
}

@SuppressLint("InlinedApi")
private fun PlaybackException.hasReclaimedDecoderCodecException(): Boolean {
    val codecException = cause.findCause<MediaCodec.CodecException>() ?: return false
    return codecException.errorCode == MediaCodec.CodecException.ERROR_RECLAIMED
}

private fun PlaybackException.hasStuckBufferingNotLoadingCause(): Boolean {
    // Unlike findCause, this walk starts at cause, so the exception's own message is never
    // checked.
    var currentCause: Throwable? = cause
    while (currentCause != null) {
        val message = currentCause.message
        if (message?.contains(EXO_STUCK_BUFFERING_NOT_LOADING_MESSAGE, ignoreCase = true) == true) {
            return true
        }
        currentCause = currentCause.cause
    }
    return false
}

private fun PlaybackException.hasTransientDecoderCodecException(): Boolean {
    val codecException = cause.findCause<MediaCodec.CodecException>() ?: return false
    return codecException.isTransient
}

private fun PlaybackException.hasVideoDecoderException(): Boolean {
    // A decoder initialization failure counts only when its mimeType is a video type, so an audio
    // init failure falls through. This search starts at the exception itself, not at its cause.
    if (findCause<MediaCodecRenderer.DecoderInitializationException>()?.mimeType?.let(MimeTypes::isVideo) == true) return true
    if (findCause<MediaCodecVideoDecoderException>() != null) return true
    return false
}

private fun Cause.isFatal(): Boolean {
    // Only PLAYBACK_STALL is non-fatal; every other Cause, UNKNOWN included, makes ErrorInfo.fatal
    // true.
    return when (this) {
        Cause.PLAYBACK_STALL -> false
        else -> true
    }
}

/**
 * Any one of three checks is enough: a codec reclaimed by the system, a transient codec error, or
 * a video decoder failure.
 */
fun PlaybackException.isRecoverableDecoderException(): Boolean {
    return hasReclaimedDecoderCodecException() ||
        hasTransientDecoderCodecException() ||
        hasVideoDecoderException()
}

fun PlaybackException.isRecoverableHdcpException(): Boolean {
    // The checks run in order and stop at the first that matches; if none match, the result is
    // false.
    if (hasCryptoExceptionWithHdcpErrorCode(cause)) {
        return true
    }
    if (hasCodecExceptionWithFormatAboveHd()) {
        return true
    }
    if (hasDrmSessionExceptionWith403(cause)) {
        return true
    }
    return false
}

/**
 * The message is built lazily through the lambda, and the cause code is always tagged with the
 * VIDEO_BUFFER source.
 */
private fun playbackStallMapping(defaultMessage: () -> String): PlaybackErrorMapping {
    return PlaybackErrorMapping(
        errorType = ErrorType.PLAYBACK_STALL,
        causeCode = Cause.PLAYBACK_STALL.code(CauseSource.VIDEO_BUFFER),
        nativeMessage = defaultMessage(),
    )
}

private fun resolvePlaybackErrorMapping(
    playbackException: PlaybackException,
    httpLoadErrorContext: HttpLoadErrorContext?,
): PlaybackErrorMapping {
    // A decoder-failure mapping takes priority over everything else. Its type is always
    // MEDIA_PROCESSING_ERROR, while the cause code and detail come from the resolved mapping.
    playbackException.resolveDecoderFailureMapping()?.let { decoderFailureMapping ->
        return PlaybackErrorMapping(
            errorType = ErrorType.MEDIA_PROCESSING_ERROR,
            causeCode = decoderFailureMapping.causeCode,
            nativeMessage = decoderFailureMapping.detail,
        )
    }

    // Only timeouts of the surface-detach operation get their own type. Other timeout operations
    // fall through to the later checks.
    if (playbackException.findCause<ExoTimeoutException>()?.timeoutOperation ==
        ExoTimeoutException.TIMEOUT_OPERATION_DETACH_SURFACE
    ) {
        return PlaybackErrorMapping(
            errorType = ErrorType.SURFACE_DETACH_TIMEOUT,
            causeCode = CauseCode(Cause.UNKNOWN),
            nativeMessage = describePlaybackException(playbackException),
        )
    }

    // This runs before the code table, so a stall detected by message is mapped as a stall
    // whatever its error code.
    if (playbackException.hasStuckBufferingNotLoadingCause()) {
        return playbackStallMapping { describePlaybackException(playbackException) }
    }

    return mapFromExoErrorCode(
        errorCode = playbackException.errorCode,
        httpLoadErrorContext = httpLoadErrorContext,
    ) {
        describePlaybackException(playbackException)
    }
}

private fun mapFromExoErrorCode(
    errorCode: Int,
    httpLoadErrorContext: HttpLoadErrorContext?,
    defaultMessage: () -> String,
): PlaybackErrorMapping {
    // Any code not listed falls to GEN_EXP with UNKNOWN; for example, 2004 maps to MEDIA_LOAD_ERR
    // with UNEXPECTED_HTTP_STATUS.
    val (errorType, cause) = when (errorCode) {
        -100,
        -6,
        -3,
        -2,
        1000,
        1001,
        1004,
        -> Pair(ErrorType.GEN_PLAYBACK_ERR, Cause.UNKNOWN)

        2000,
        2008,
        -> Pair(ErrorType.MEDIA_LOAD_ERR, Cause.UNKNOWN)

        2001,
        2003,
        2005,
        2006,
        2007,
        3001,
        3002,
        3003,
        3004,
        -> Pair(ErrorType.MEDIA_LOAD_ERR, Cause.NETWORK_ERROR)

        1003,
        2002,
        -> Pair(ErrorType.MEDIA_LOAD_ERR, Cause.REQUEST_TIMEOUT)

        2004,
        -> Pair(ErrorType.MEDIA_LOAD_ERR, Cause.UNEXPECTED_HTTP_STATUS)

        -4,
        -> Pair(ErrorType.MEDIA_LOAD_ERR, Cause.AUTH_ERROR)

        -110,
        -104,
        -> Pair(ErrorType.STREAM_CONCURRENCY_VIOLATION, Cause.SERVICE_ERROR)

        -103,
        -> Pair(ErrorType.NOT_ENTITLED, Cause.AUTH_ERROR)

        -105,
        -> Pair(ErrorType.PARENTAL_CONTROLS_RESTRICTED, Cause.AUTH_ERROR)

        -106,
        -> Pair(ErrorType.BLACKOUT, Cause.SERVICE_ERROR)

        -102,
        -> Pair(ErrorType.CLIENT_UNAUTHORIZED, Cause.AUTH_ERROR)

        // This is the only table entry that yields PLAYBACK_STALL, and so the only one that can
        // produce non-fatal info.
        1002,
        -> Pair(ErrorType.PLAYBACK_STALL, Cause.PLAYBACK_STALL)

        4001,
        4002,
        4003,
        4004,
        4005,
        4006,
        5001,
        5002,
        5003,
        5004,
        -> Pair(ErrorType.MEDIA_PROCESSING_ERROR, Cause.MEDIA_PROCESSING_ERROR)

        6000,
        6001,
        6003,
        6006,
        -> Pair(ErrorType.DRM_INIT_FAIL, Cause.DRM_INIT_ERROR)

        6002,
        -> Pair(ErrorType.DRM_PROVISION_FAIL, Cause.DRM_INIT_ERROR)

        6004,
        -> Pair(ErrorType.LICENSE_LOAD_ERR, Cause.DRM_INIT_ERROR)

        6005,
        6007,
        -> Pair(ErrorType.LICENSE_DENIED, Cause.DRM_INIT_ERROR)

        6008,
        -> Pair(ErrorType.DRM_CERT_LOAD_ERR, Cause.DRM_INIT_ERROR)

        else -> Pair(ErrorType.GEN_EXP, Cause.UNKNOWN)
    }

    val causeCode = when {
        // An HTTP status overrides the table's cause, while errorType stays from the table. For
        // example, 1002 with a status present keeps PLAYBACK_STALL as its type but takes the
        // context's cause code, so fatality then depends on that code's cause.
        httpLoadErrorContext?.httpStatus != null -> httpLoadErrorContext.toCauseCode()
        cause == Cause.PLAYBACK_STALL -> Cause.PLAYBACK_STALL.code(CauseSource.VIDEO_BUFFER)
        else -> CauseCode(cause)
    }

    return PlaybackErrorMapping(
        errorType = errorType,
        causeCode = causeCode,
        nativeMessage = defaultMessage(),
    )
}
