package com.jalnovo.sdk.logging

/**
 * The logging plugin's API as the SDK reads it: the analytics provider whose dictionary version
 * and common properties go into the SDK's own events; none while the plugin has no provider.
 */
interface LoggingApi {
    val analyticsProvider: AnalyticsProvider?
}
