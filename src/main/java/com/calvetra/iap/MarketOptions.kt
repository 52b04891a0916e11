/*
 * Holds market settings, defaulting to no auto-acknowledge and three connection retries.
 */
package com.calvetra.iap

data class MarketOptions(
    val autoAcknowledge: Boolean = false,
    val connectionRetryCount: Int = 3,
) {
    companion object {
        @JvmStatic
        val Default = MarketOptions()
    }
}
