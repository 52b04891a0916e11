package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.solrotix.media.init.error.PlaybackError

/**
 * The error info a failure is reported with on the player's pauseEvents. A playback error that
 * already carries the dmp's error info hands that on, so its code (7016 for an unauthorized
 * Adobe Pass session, for one) reaches the error view; any other failure becomes a fatal unknown
 * playback error with the throwable's message and stack trace.
 */
internal fun Throwable.toErrorInfo(): ErrorInfo = carriedErrorInfo() ?: ErrorInfo(
    ErrorType.GEN_PLAYBACK_ERR.category,
    CauseCode(Cause.UNKNOWN).value,
    CauseCode(Cause.UNKNOWN).cause.name,
    stackTraceToString(),
    message.orEmpty(),
    "",
    true,
    this as? Exception,
)

private fun Throwable.carriedErrorInfo(): ErrorInfo? = when (this) {
    is PlaybackError.Other -> error
    is PlaybackError.UnknownError -> error
    is PlaybackError.StreamConcurrencyViolation -> error
    is PlaybackError.AdobePassUnauthorized -> error
    is PlaybackError.AdobePassAuthorizationFailed -> error
    is PlaybackError.NotEntitled -> error
    is PlaybackError.BlockOut -> error
    is PlaybackError.BlackoutDispute -> error
    is PlaybackError.AdobePassGenericError -> error
    is PlaybackError.PlaybackIdFailure -> error
    else -> null
}
