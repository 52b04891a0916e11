package com.jalnovo.sdk.internal.service

import com.jalnovo.sdk.service.ErrorReason

/**
 * The service throttled the client; [rateLimitDuration] is how many seconds the client should
 * wait before it asks again (the X-Rate-Limit-Duration header), null when the service did not say.
 */
internal data class ThrottleTimeoutError(
    override val code: String,
    override val description: String?,
    val rateLimitDuration: Int?
) : ErrorReason
