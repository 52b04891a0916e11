/*
 * ErrorReason value with a code, an optional description and optional data defaulting to null.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.service.ErrorReason

internal data class MissingCommonHeadersErrorReason(
    override val code: String,
    override val description: String?,
    override val data: Map<String, Any>? = null
) : ErrorReason
