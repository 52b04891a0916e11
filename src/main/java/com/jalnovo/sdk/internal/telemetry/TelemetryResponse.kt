package com.jalnovo.sdk.internal.telemetry

/**
 * What the telemetry service answered a post with: the id of the request ([requestId], from
 * X-Request-ID) and how long the service asks the client to wait before it posts again
 * ([replyAfter], from x-mlbam-reply-after, in seconds); each is null when the header is absent.
 */
open class TelemetryResponse(
    val requestId: String?,
    val replyAfter: Long?
)
