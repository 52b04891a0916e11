/*
 * Lifecycle of a concurrency session. It starts with an identity provider, a subject, session
 * metadata and a callback, and can then be paused, resumed or stopped.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor

import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model.ConcurrencyMetadataKey

interface ConcurrencyMonitor {
    fun start(
        identityProvider: String,
        subject: String,
        sessionMetadataMap: Map<ConcurrencyMetadataKey, String>,
        callback: ConcurrencyMonitorCallback
    )
    fun pause()
    fun resume(): Boolean
    fun stop()
}
