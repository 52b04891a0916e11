/*
 * Builds ErrorInfo for media-rights decisions that failed or could not be made, and turns a
 * MediaAccessRights state into Denied. getProgramBoundaryErrorInfo takes the first ErrorReason the
 * throwable carries or creates one, and falls back to a generic media-rights.unknown-error reason.
 * toDenied reuses an Undetermined state's errorInfo when there is one.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.eventedge.AiringState
import com.evtetec.dmp.internal.eventedge.Avail
import com.evtetec.dmp.internal.util.getServiceErrorInfo
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.service.DeserializedErrorReason
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceException

internal fun getProgramBoundaryErrorInfo(throwable: Throwable? = null): ErrorInfo {
    val reason: ErrorReason? = when (throwable) {
        is ServiceException -> throwable.errors.firstOrNull()
        is EdgeError -> throwable.serviceErrorResponse?.errors?.firstOrNull()
        is ProgramBoundaryRightsChecker.ClientFailedAuthorization -> {
            DeserializedErrorReason(
                "client.unauthorized",
                throwable.message,
                null
            )
        }
        is IllegalStateException -> {
            // An IllegalStateException with a null message gives no reason here, so the generic
            // fallback below is used instead.
            throwable.message?.let {
                DeserializedErrorReason(
                    "media-rights.unknown-error",
                    it,
                    null
                )
            }
        }
        else -> null
    }
    // A throwable that is not an Exception, such as an Error, is wrapped in a new Exception, and a
    // null throwable gives an Exception with no cause.
    return getServiceErrorInfo(
        throwable?.let { it as? Exception } ?: Exception(throwable),
        reason ?: DeserializedErrorReason(
            "media-rights.unknown-error",
            "playback rights undetermined and cannot continue playing",
            null
        ),
        null
    )
}

internal fun MediaAccessRights.toDenied(airing: AiringState, throwable: Throwable? = null) =
    MediaAccessRights.Denied((this as? MediaAccessRights.Undetermined)?.errorInfo
        ?: getProgramBoundaryErrorInfo(throwable), airing.avails.map(Avail::rightsHash))
