package com.jalnovo.sdk.media.offline.client_signals

/**
 * Common type for download signals, exposing their urn, their timestamp and action info block,
 * and the sessions they belong to.
 */
interface DownloadEvent {
    val urn: String
    val monotonicTimestamp: Long
    val actionInfoBlock: String
    val activitySessionId: String?
    val downloadSessionId: String?

    /**
     * Defaults to urn unless an implementer overrides it.
     */
    val urnInternal: String get() = urn
}
