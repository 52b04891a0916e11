package com.jalnovo.sdk.useractivity

/**
 * Gives the [EventSchemata] of an event.
 */
interface EventSchemataProvider {
    fun getSchemata(event: UserActivityEvent): EventSchemata
}
