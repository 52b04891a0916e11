package com.evtetec

import android.app.Application
import android.os.PowerManager

/**
 * Represents a system service that provides info about device power saving state
 */
class PowerService(
    val application: Application
) {

    /**
     * [PowerManager] for the given [application]
     */
    private val powerManager: PowerManager? by lazy {
        // Looked up once on first use and may be null.
        application.getSystemService(PowerManager::class.java)
    }

    /**
     * @return whether device is on power saving mode
     */
    fun powerSaveMode(): Boolean {
        // Treated as off when the PowerManager is unavailable.
        return powerManager?.isPowerSaveMode == true
    }
}
