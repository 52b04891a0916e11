package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation

/**
 * Supplies device-side values that PqoeSession reads when the session state is first built, for
 * example the initial screen orientation.
 */
interface IPlatformMetricsProvider {
    /**
     * The network connection type used for the *current* video being played.
     * Must match one of the available values in [NetworkType]
     */
    fun networkType(): NetworkType

    /**
     * Available memory. Unit is megabyte.
     */
    fun availableMemoryMb(): Int

    /**
     * Available CPU percentage.
     */
    fun availableCpuPercentage(): Int

    /**
     * [ScreenOrientation.landscape] or [ScreenOrientation.portrait]
     */
    fun screenOrientation(): ScreenOrientation

}
