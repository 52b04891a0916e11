package com.jalnovo.sdk.events

/**
 * A null subject matches any subject for the given type.
 */
data class EventFilter(
        val subject: String?,
        val type: String,
        /*
        Whether deduplication is scoped to the subscription's (subject, type) combination.
        */
        val subscriptionScopedDeduplication: Boolean? = false
)
