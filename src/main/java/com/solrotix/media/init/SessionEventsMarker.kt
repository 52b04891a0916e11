package com.solrotix.media.init

/**
 * Sealed with no members, so only this module can declare its implementations.
 */
internal sealed interface SessionEventsMarker
