package com.fentatia.player.conviva

/**
 * Lets callers read overrides from a missing configuration and get an empty map instead of null.
 */
private val ConvivaConfiguration?.anonymizedOverrides
    get() = this?.anonymizedOverrides ?: emptyMap()
