package com.evtetec.dmp

/**
 * Constants that define common error codes and categories.
 */
object ErrorCodes {

    /**
     * Error code for a backend service error.
     */
    const val CODE_BACKEND_SERVICE_ERROR = 7000

    /**
     * The error category indicating that this error occurred as a result of a service request.
     */
    const val CATEGORY_BACKEND_SERVICE_ERROR = "SRVC"

    /**
     * The error category indicating that this error is a general playback error.
     */
    const val CATEGORY_GENERAL_PLAYBACK_ERROR = "PLAYBACK"
}
