package com.jalnovo.sdk.internal.eventedge

/**
 * The three outcomes a status transformer can assign to one received acknowledgement.
 */
enum class EnvelopeStatus {
    accepted,
    needsRetry,
    failed,
}
