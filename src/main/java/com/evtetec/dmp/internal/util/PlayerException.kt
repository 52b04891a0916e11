/*
 * Wraps an ErrorType, a CauseCode and detail text in an unchecked exception whose info property
 * builds the matching ErrorInfo. Every such error is reported as fatal, and its cause text is the
 * Cause name.
 */
package com.evtetec.dmp.internal.util

import com.evtetec.dmp.ErrorInfo

/** Represents a player error. */
internal class PlayerException(
    private val type: ErrorType,
    private val code: CauseCode,
    private val detail: String,
    throwable: Throwable? = null
) : RuntimeException("$type $code $detail", throwable) {

    val info: ErrorInfo
        get() = ErrorInfo(
            category = type.category,
            code = code.value,
            cause = code.cause.name,
            trace = stackTraceToString(),
            native = "$type $code $detail",
            response = "",
            fatal = true,
            exception = this
        )
}
