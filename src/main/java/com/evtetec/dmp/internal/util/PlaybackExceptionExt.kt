/*
 * Translates a Media3 PlaybackException into the common ErrorInfo. A lookup on errorCode chooses
 * an ErrorType and a Cause. The Cause then gives the numeric code through CauseCode and decides
 * whether the error is fatal, while the exception's own code name, message and stack trace fill
 * the text fields. Codes absent from the table fall to GEN_EXP with an UNKNOWN cause.
 */
package com.evtetec.dmp.internal.util

import androidx.media3.common.PlaybackException
import com.evtetec.dmp.ErrorInfo

/** Gets a common [ErrorInfo] from the Media3 [PlaybackException]. */
internal val PlaybackException.info: ErrorInfo
    get() {
        // Maps the raw Media3 error code to an error type and its underlying cause
        val (errorType, underlyingCause) = when (errorCode) {
            -110 -> ErrorType.STREAM_CONCURRENCY_VIOLATION to Cause.SERVICE_ERROR
            -106 -> ErrorType.BLACKOUT to Cause.SERVICE_ERROR
            -105 -> ErrorType.PARENTAL_CONTROLS_RESTRICTED to Cause.AUTH_ERROR
            -104 -> ErrorType.STREAM_CONCURRENCY_VIOLATION to Cause.SERVICE_ERROR
            -103 -> ErrorType.NOT_ENTITLED to Cause.AUTH_ERROR
            -102 -> ErrorType.CLIENT_UNAUTHORIZED to Cause.AUTH_ERROR
            -100 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
            -6 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
            -4 -> ErrorType.MEDIA_LOAD_ERR to Cause.AUTH_ERROR
            -3 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
            -2 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
            // Positive codes are matched by their exact Media3 value. Within the 1000s only 1002
            // maps to PLAYBACK_STALL, which is the single cause that makes the result non-fatal.
            1000 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
            1001 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
            1002 -> ErrorType.GEN_PLAYBACK_ERR to Cause.PLAYBACK_STALL
            1003 -> ErrorType.MEDIA_LOAD_ERR to Cause.REQUEST_TIMEOUT
            1004 -> ErrorType.GEN_PLAYBACK_ERR to Cause.UNKNOWN
            2000 -> ErrorType.MEDIA_LOAD_ERR to Cause.UNKNOWN
            2001 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            2002 -> ErrorType.MEDIA_LOAD_ERR to Cause.REQUEST_TIMEOUT
            2003 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            2004 -> ErrorType.MEDIA_LOAD_ERR to Cause.UNEXPECTED_HTTP_STATUS
            2005 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            2006 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            2007 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            2008 -> ErrorType.MEDIA_LOAD_ERR to Cause.UNKNOWN
            // Every code from 3001 to 3004 counts as a load failure over the network, while every
            // code from 4001 to 5004 uses MEDIA_PROCESSING_ERROR for both type and cause.
            3001 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            3002 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            3003 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            3004 -> ErrorType.MEDIA_LOAD_ERR to Cause.NETWORK_ERROR
            4001 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            4002 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            4003 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            4004 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            4005 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            4006 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            5001 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            5002 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            5003 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            5004 -> ErrorType.MEDIA_PROCESSING_ERROR to Cause.MEDIA_PROCESSING_ERROR
            // All codes from 6000 to 6008 share DRM_INIT_ERROR as their cause, so they get one
            // error code; only the ErrorType tells provisioning, license load, license denial and
            // certificate load apart.
            6000 -> ErrorType.DRM_INIT_FAIL to Cause.DRM_INIT_ERROR
            6001 -> ErrorType.DRM_INIT_FAIL to Cause.DRM_INIT_ERROR
            6002 -> ErrorType.DRM_PROVISION_FAIL to Cause.DRM_INIT_ERROR
            6003 -> ErrorType.DRM_INIT_FAIL to Cause.DRM_INIT_ERROR
            6004 -> ErrorType.LICENSE_LOAD_ERR to Cause.DRM_INIT_ERROR
            6005 -> ErrorType.LICENSE_DENIED to Cause.DRM_INIT_ERROR
            6006 -> ErrorType.DRM_INIT_FAIL to Cause.DRM_INIT_ERROR
            6007 -> ErrorType.LICENSE_DENIED to Cause.DRM_INIT_ERROR
            6008 -> ErrorType.DRM_CERT_LOAD_ERR to Cause.DRM_INIT_ERROR
            else -> ErrorType.GEN_EXP to Cause.UNKNOWN
        }

        // The code field comes from the Cause, but the cause field holds the ErrorType's name. So
        // 6002 and 6005 give the same code with different cause text. Example: 2002 yields
        // MEDIA_LOAD_ERR's category, the REQUEST_TIMEOUT code and fatal true.
        return ErrorInfo(
            category = errorType.category,
            code = CauseCode(underlyingCause).value,
            cause = errorType.name,
            trace = stackTraceToString(),
            native = "case: $errorCodeName description: $message",
            response = "",
            fatal = underlyingCause.isFatal,
            exception = this
        )
    }

/**
 * Sets the fatal flag of the mapped ErrorInfo; making another cause non-fatal means adding a
 * branch that returns false.
 */
private val Cause.isFatal: Boolean
    get() = when (this) {
        Cause.PLAYBACK_STALL -> false
        else -> true
    }
