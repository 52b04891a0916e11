package com.jalnovo.sdk.internal.telemetry.dust

/**
 * Telemetry (dust) names. Each package adds the event names of its own calls as extension
 * properties on [Events].
 */
object Dust {
    object Events
}
