/*
 * Moshi-mapped filter; missing JSON fields default to subscribe mode, no subjects, empty type
 * string.
 */
package com.jalnovo.sdk.eventedge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventEdgeFilter(
        val mode: FilterMode = FilterMode.subscribe,
        val subject: MutableSet<String> = LinkedHashSet(),
        val type: String = ""
)
