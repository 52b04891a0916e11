package com.evtetec.mvi.relay

/**
 * [BootType.COLD] is marked if the process is booting cold
 * [BootType.WARM] is marked if foreground is sent after background has already been invoked
 *  by another activity, or any non-config relaunch
 * [BootType.HOT] will map to [Application.ActivityLifecycleCallbacks.onActivityStarted]
 */
enum class BootType {
    /**
     * First foreground of the process.
     */
    COLD,
    /**
     * Foreground after a background, with an activity newly created.
     */
    WARM,
    /**
     * Foreground with no new activity created.
     */
    HOT
}
