/*
 * Turns a missing ServerRequest into a placeholder, so callers always hold a non-null one.
 */
package com.evtetec.dmp.sgai.ext

import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ServerRequest

fun ServerRequest?.orEmpty(): ServerRequest {
    if (this != null) return this
    // The placeholder reports a cancelled fetch over an unknown network type.
    return ServerRequest(
        "null",
        null,
        "",
        "get",
        NetworkType.unknown,
        "",
        null,
        null,
        null,
        FetchStatus.cancelled,
        null,
        null
    )
}
