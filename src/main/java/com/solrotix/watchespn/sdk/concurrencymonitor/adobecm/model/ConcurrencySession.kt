/*
 * Immutable session record with keyed metadata and a heartbeat delay; unlike its neighbours it
 * carries no JSON mapping annotation.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

internal data class ConcurrencySession(
    val id: String,
    val identityProvider: String,
    val subject: String,
    val metadata: Map<ConcurrencyMetadataKey, String>,
    val heartbeatDelay: Long
)
