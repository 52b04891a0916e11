package com.evtetec.dmp.media3.util

import com.evtetec.dmp.internal.util.CauseSource

/**
 * Built from an HTTP load failure with the URI sanitized; query and fragment are not kept.
 */
data class HttpLoadErrorContext(
    /**
     * URI that failed to load.
     */
    val uri: String,
    /**
     * HTTP status code associated with the failure, or `null` when unavailable.
     */
    val httpStatus: Int?,
    /**
     * Response message string from the HTTP stack, or `null` when unavailable.
     */
    val responseMessage: String?,
    /**
     * Indicates which media stream type could not be loaded, derived from [uri].
     */
    val causeSource: CauseSource,
)
