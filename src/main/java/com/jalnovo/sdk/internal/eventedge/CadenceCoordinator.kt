package com.jalnovo.sdk.internal.eventedge

internal class CadenceCoordinator(
    val initialInterval: Int = 30,
    private val ceilingInterval: Int? = 100,
    private val floorInterval: Int = 1,
    private val lowerRateModifier: Double = 0.5,
    private val raiseRateModifier: Double = 2.0
) {

    private var activeInterval = initialInterval

    /**
     * The interval in force. Setting it keeps the value between the floor and the ceiling; without
     * a ceiling the value is only kept at or above the floor.
     */
    var interval: Int
        get() = activeInterval
        set(value) {
            activeInterval = value.coerceIn(floorInterval, ceilingInterval ?: Int.MAX_VALUE)
        }

    fun lowerInterval() {
        if (activeInterval > floorInterval) {
            // Example: 30 with modifier 0.5 becomes 15, then 7, 3, 1; it never drops below the
            // floor.
            activeInterval = Math.max(floorInterval, (activeInterval * lowerRateModifier).toInt())
        }
    }

    fun raiseInterval() {
        if (ceilingInterval == null) {
            // With no ceiling the interval grows unbounded; large values can overflow Int.
            activeInterval = (activeInterval * raiseRateModifier).toInt()
        } else if (activeInterval < ceilingInterval) {
            activeInterval = Math.min(ceilingInterval, (activeInterval * raiseRateModifier).toInt())
        }
    }
}
