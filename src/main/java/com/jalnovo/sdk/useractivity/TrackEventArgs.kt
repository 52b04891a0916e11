package com.jalnovo.sdk.useractivity

/**
 * The arguments of one [UserActivityApi.trackEvent] call, for [UserActivityApi.trackEvents].
 */
data class TrackEventArgs(
    val event: UserActivityEvent,
    val parameters: Map<String, Any>,
    val eventCategory: UserActivityEventCategory
)
