/*
 * Maps events to schemata and falls back to EventSchemata(emptyList(), true) for events that have
 * none registered.
 */
package com.jalnovo.sdk.useractivity

class DefaultEventSchemataProvider : EventSchemataProvider {
    val schemata = mutableMapOf<UserActivityEvent, EventSchemata>()

    override fun getSchemata(event: UserActivityEvent): EventSchemata =
        schemata[event] ?: EventSchemata(emptyList(), true)
}
