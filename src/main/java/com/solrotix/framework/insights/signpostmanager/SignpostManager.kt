package com.solrotix.framework.insights.signpostmanager

import com.solrotix.insights.core.recorder.LogLevel2
import com.solrotix.observability.constant.CuentoFlow
import com.solrotix.observability.constant.CuentoPaywallEvent
import com.solrotix.observability.constant.event.PlayerEvent
import com.solrotix.observability.constant.event.SdkEvent

/**
 * Records analytics events, flow configuration and log messages.
 */
public interface SignpostManager {
    /**
     * Tracks an event
     *
     * @param cuentoEvent The event to track
     * @param parameters Event parameters
     * @param level Logging level
     */
    public fun track(
        cuentoEvent: SdkEvent,
        parameters: MutableMap<String, Any>,
        level: LogLevel2
    )

    /**
     * Same as track, but it takes PlayerEvent and a read-only parameter map.
     */
    public fun trackTyped(cuentoEvent: PlayerEvent, params: Map<String, Any>, level: LogLevel2)

    /**
     * Sets configuration for a flow
     *
     * @param cuentoFlow The flow being configured
     * @param paywall The paywall event being configured
     */
    public fun setConfig(
        cuentoFlow: CuentoFlow,
        paywall: CuentoPaywallEvent
    )

    /**
     * Attaches a single string property to the given flow.
     */
    public fun setProperty(
        cuentoFlow: CuentoFlow,
        prop: String,
        value: String
    )

    /**
     * Logs a message
     *
     * @param message The message to log
     * @param parameters Log parameters
     * @param level Logging level
     */
    public fun log(
        message: String,
        parameters: MutableMap<String, Any>,
        level: LogLevel2
    )
}
