package com.solrotix.framework.insights.signpostmanager

import com.solrotix.insights.core.recorder.LogLevel2
import com.solrotix.observability.constant.event.PlayerEvent
import com.solrotix.observability.constant.event.SdkEvent

/**
 * Tracks [cuentoEvent], with an empty parameter map and [LogLevel2.ASSERT] by default.
 * [throwable] is accepted but not used.
 */
public fun SignpostManager.trackWithDefaults(
    cuentoEvent: SdkEvent,
    parameters: MutableMap<String, Any> = mutableMapOf(),
    throwable: Throwable? = null,
    level: LogLevel2 = LogLevel2.ASSERT
): Unit {
    // The throwable is dropped because track has no parameter for it.
    this.track(cuentoEvent, parameters, level)
}

/**
 * Logs [logMessage], with an empty parameter map and [LogLevel2.ASSERT] by default.
 */
public fun SignpostManager.logWithDefaults(
    logMessage: String,
    parameters: MutableMap<String, Any> = mutableMapOf(),
    level: LogLevel2 = LogLevel2.ASSERT
) {
    this.log(logMessage, parameters, level)
}

/**
 * Tracks [event] at [LogLevel2.ASSERT], with an empty parameter map by default. The playback
 * trackers' parameter values may be null; the map is handed on as it is.
 */
public fun SignpostManager.trackTypedWithDefaults(
    event: PlayerEvent,
    params: Map<String, Any?> = emptyMap()
): Unit {
    // The level is always ASSERT; this helper has no way to choose another level.
    @Suppress("UNCHECKED_CAST")
    this.trackTyped(event, params as Map<String, Any>, LogLevel2.ASSERT)
}
