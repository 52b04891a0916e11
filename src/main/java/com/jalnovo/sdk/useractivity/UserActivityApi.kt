package com.jalnovo.sdk.useractivity

import com.jalnovo.sdk.plugin.PluginApi

/**
 * Tracks user-activity events; [trackingParameters] go with every event, under the call's own
 * parameters.
 */
interface UserActivityApi : PluginApi {
    val trackingParameters: Map<String, Any>
    val schemataProvider: EventSchemataProvider

    suspend fun trackEvent(event: UserActivityEvent, parameters: Map<String, Any>, eventCategory: UserActivityEventCategory)

    suspend fun trackEvents(events: List<TrackEventArgs>)
}
