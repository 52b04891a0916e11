package com.jalnovo.sdk.logging

/**
 * What the SDK's events take from the app's analytics: the version of the event dictionary and
 * the properties common to every event (such as the activity session id); either may be absent.
 */
interface AnalyticsProvider {
    val dictionaryVersion: String?
    val commonProperties: Map<String, Any?>?
}
