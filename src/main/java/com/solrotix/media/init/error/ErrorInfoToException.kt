package com.solrotix.media.init.error

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.util.ErrorType
import com.solrotix.media.init.PlaybackSessionControl

/**
 * The playback error for an error the dmp reported on [session]. The error's cause is the name of
 * its dmp error type; a type with no case of its own becomes Other, carrying the error info.
 */
fun ErrorInfo.toException(session: PlaybackSessionControl?): PlaybackError =
    when (ErrorType.byName(cause)) {
        ErrorType.NOT_ENTITLED -> PlaybackError.NotEntitled(this, session)
        ErrorType.LOGIN_REQUIRED -> PlaybackError.NotAuthenticated(session)
        ErrorType.BLACKOUT -> PlaybackError.BlockOut(this, session)
        ErrorType.BLACKOUT_DISPUTE -> PlaybackError.BlackoutDispute(this, session)
        ErrorType.STREAM_CONCURRENCY_VIOLATION -> PlaybackError.StreamConcurrencyViolation(this, session)
        ErrorType.ADOBE_PASS_UNAUTHORIZED -> PlaybackError.AdobePassUnauthorized(this, session)
        ErrorType.ADOBE_PASS_AUTHORIZATION_FAILED,
        ErrorType.ADOBE_PASS_BAD_REQUEST,
        ErrorType.ADOBE_PASS_UNEXPECTED_STATUS,
        ErrorType.ADOBE_PASS_INTERNAL_SERVER_ERROR,
        ErrorType.ADOBE_PASS_OUTSIDE_TIME_BOUNDS -> PlaybackError.AdobePassGenericError(this, session)
        ErrorType.PLAYBACK_ID_DECODING_FAILURE -> PlaybackError.PlaybackIdFailure(this, session)
        else -> PlaybackError.Other(error = this, session = session)
    }
