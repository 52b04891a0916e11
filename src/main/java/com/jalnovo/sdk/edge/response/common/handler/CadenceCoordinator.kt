package com.jalnovo.sdk.edge.response.common.handler

/**
 * Controls the rate at which retry attempts are made. Raising the interval multiplies it by the raise modifier up
 * to the ceiling; lowering it multiplies it by the lower modifier down to the floor.
 */
class CadenceCoordinator(
        val initialInterval: Int = 30,
        private val ceilingInterval: Int? = 100,
        private val floorInterval: Int = 1,
        private val lowerRateModifier: Double = 0.5,
        private val raiseRateModifier: Double = 2.0
) {
    /**
     * Starts at initialInterval without clamping, so a start outside the floor and ceiling stays
     * there until the next raise, lower or set.
     */
    private var activeInterval: Int = initialInterval

    val interval: Int
        get() = activeInterval

    fun lowerInterval() {
        if (activeInterval > floorInterval) {
            // Truncation toward zero: 30 * 0.5 gives 15, 3 * 0.5 gives 1. The floor check keeps a
            // value already at or below the floor from shrinking further.
            activeInterval = maxOf(floorInterval, (activeInterval * lowerRateModifier).toInt())
        }
    }

    fun raiseInterval() {
        when (ceilingInterval) {
            null -> {
                // With no ceiling the interval grows without bound; repeated raises can overflow
                // Int once the product passes Int.MAX_VALUE.
                activeInterval = (activeInterval * raiseRateModifier).toInt()
            }
            else -> {
                if (activeInterval < ceilingInterval) {
                    activeInterval = minOf(ceilingInterval, (activeInterval * raiseRateModifier).toInt())
                }
            }
        }
    }

    fun setInterval(interval: Int) {
        // With no ceiling there is no upper bound, so only the floor applies.
        this.activeInterval = interval.coerceIn(floorInterval, ceilingInterval ?: Int.MAX_VALUE)
    }
}
