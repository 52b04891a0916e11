/*
 * Turns service and edge errors into ErrorInfo. Both getInfo extensions take the first error
 * reason and an error case, then defer to getServiceErrorInfo, which maps the reason code to an
 * ErrorType and builds a diagnostic snapshot. Every type except NOT_ENTITLED is marked fatal.
 */
package com.evtetec.dmp.internal.util

import com.evtetec.dmp.ErrorInfo
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException

// Error types that are reported but do not end playback
private val NON_FATAL_ERRORS: Set<ErrorType> = setOf(ErrorType.NOT_ENTITLED)

internal fun EdgeError.getInfo(): ErrorInfo {
    // Wraps the edge error as the cause of a new Exception, so the shared builder can reach it
    // through exception.cause.
    @Suppress("ThrowableNotThrown")
    val exception = Exception(this)
    return getServiceErrorInfo(exception, serviceErrorResponse?.errors?.firstOrNull(), errorCase)
}

internal fun ServiceException.getInfo(errorApi: ErrorApi): ErrorInfo =
    getServiceErrorInfo(
        exception = this,
        error = errors.firstOrNull(),
        errorCase = errorApi.getCachedMatchingCases(this).firstOrNull()
    )

internal fun getServiceErrorInfo(
    exception: Exception,
    error: ErrorReason?,
    errorCase: String?
): ErrorInfo {
    val errorType = ErrorType.fromServiceError(error?.code)
    val serviceErrorReason = (error as? ServiceError)?.reason ?: error?.code

    // Uses the edge cause's errorCase only when the caller supplied none.
    val fatalState = errorCase
        ?: (exception.cause as? EdgeError)?.errorCase

    // Prefers the reason's description, then the edge HTTP status; if neither exists this stays
    // null and appears as "null" in the snapshot.
    val description =
        error?.description?.let { "description:$it" }
            ?: (exception.cause as? EdgeError)?.let { "http:${it.statusCode}" }

    val fatalStateSnapshot =
        "case:$fatalState, reason:$serviceErrorReason, $description"

    return ErrorInfo(
        category = errorType.category,
        code = (errorType.causeCode ?: CauseCode(Cause.SERVICE_ERROR)).value,
        cause = errorType.name,
        trace = "$exception",
        native = fatalStateSnapshot,
        response = error?.toString() ?: "",
        fatal = !NON_FATAL_ERRORS.contains(errorType),
        exception = exception
    )
}
