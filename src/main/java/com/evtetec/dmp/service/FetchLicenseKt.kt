/*
 * Converts a FetchDrmLicenseException into a non-fatal ErrorInfo for reporting.
 */
@file:JvmName("FetchLicenseKt")

package com.evtetec.dmp.service

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.jalnovo.sdk.edge.response.error.EdgeError

internal fun FetchDrmLicenseException.getInfo(): ErrorInfo {
    val edgeError = cause as? EdgeError
    val firstErrorCode = edgeError?.serviceErrorResponse?.errors?.firstOrNull()
    // Only an EdgeError cause whose first service error has code "security-level.insufficient"
    // yields SECURITY_LEVEL_INSUFFICIENT; any other cause, or none, yields LICENSE_LOAD_ERR, with
    // an empty response when there is no service error. The code field is always the AUTH_ERROR
    // cause code.
    val error = if (firstErrorCode?.code == "security-level.insufficient") {
        ErrorType.SECURITY_LEVEL_INSUFFICIENT
    } else {
        ErrorType.LICENSE_LOAD_ERR
    }
    return ErrorInfo(
        category = error.category,
        code = CauseCode(Cause.AUTH_ERROR).value,
        cause = error.name,
        trace = stackTraceToString(),
        native = message.orEmpty(),
        response = firstErrorCode?.toString().orEmpty(),
        fatal = false,
        exception = Exception(this)
    )
}
