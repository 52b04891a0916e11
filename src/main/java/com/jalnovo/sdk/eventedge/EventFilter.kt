package com.jalnovo.sdk.eventedge

/**
 * A nullable subject or deduplication flag leaves that value unset for the subscription.
 */
data class EventFilter(
        /**
         * The subject for event edge events.
         */
        val subject: String?,
        /**
         * The type (e.g. originatingType attribute) for event edge events.
         */
        val type: String,
        /**
         * Whether to deduplicate subscription for this filter
         */
        val subscriptionScopedDeduplication: Boolean?
)
