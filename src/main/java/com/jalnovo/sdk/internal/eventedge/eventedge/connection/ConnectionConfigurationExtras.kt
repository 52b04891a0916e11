package com.jalnovo.sdk.internal.eventedge.eventedge.connection

import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.UpgradeRetryPolicies
import com.squareup.moshi.JsonClass

/**
 * Extended configuration for connection manager settings.
 */
@JsonClass(generateAdapter = true)
data class ConnectionConfigurationExtras(
    /**
     * Whether HTTP fallback is enabled.
     */
    val httpFallbackEnabled: Boolean = true,

    /**
     * Region prefix mappings.
     */
    val regionPrefix: Map<String, String> = emptyMap(),

    /**
     * Retry policies for upgrade connections.
     */
    val upgradeRetryPolicies: UpgradeRetryPolicies = UpgradeRetryPolicies()
)
