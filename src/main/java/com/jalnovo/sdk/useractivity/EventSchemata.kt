package com.jalnovo.sdk.useractivity

/**
 * The parameters that an event's payload carries: those named in [fields], or all of them when
 * [includeUnlisted] is set.
 */
class EventSchemata(val fields: List<String>, val includeUnlisted: Boolean) {
    fun generateEventPayload(data: Map<String, Any>): Map<String, Any> =
        if (includeUnlisted) data else data.filterKeys { it in fields }
}
