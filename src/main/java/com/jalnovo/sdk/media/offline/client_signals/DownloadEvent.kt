package com.jalnovo.sdk.media.offline.client_signals

/**
 * Common type for download signals, exposing their urn.
 */
interface DownloadEvent {
    val urn: String

    /**
     * Defaults to urn unless an implementer overrides it.
     */
    val urnInternal: String get() = urn
}
