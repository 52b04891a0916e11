/*
 * Holds a poll request's body: optional filters, last event timestamp and polling context, with
 * Moshi generating its JSON adapter.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class PollRequest(
        val filters: List<EventEdgeFilter>?,
        val lastEventTimestamp: DateTime?,
        val pollingContext: String?
)
