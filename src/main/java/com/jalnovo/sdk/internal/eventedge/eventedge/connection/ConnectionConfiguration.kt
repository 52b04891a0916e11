package com.jalnovo.sdk.internal.eventedge.eventedge.connection

import com.squareup.moshi.JsonClass

/**
 * Connection-related configuration for EventEdge Connection Manager.
 */
@JsonClass(generateAdapter = true)
data class ConnectionConfiguration(
    /**
     * Extra parameters for connection manager including upgrade retry policies,
     * region prefixes and HTTP fallback.
     */
    val connectionManagerExtras: ConnectionConfigurationExtras = ConnectionConfigurationExtras()
)
