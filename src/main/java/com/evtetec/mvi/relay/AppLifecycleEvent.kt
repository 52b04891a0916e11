package com.evtetec.mvi.relay

/**
 * on start
 * - [BootType.COLD] is marked if the process is booting cold
 * - [BootType.WARM] is marked if foreground is sent after background has already been invoked
 *  by another activity, or any non-config relaunch
 * - [BootType.HOT] will map to [Application.ActivityLifecycleCallbacks.onActivityStarted]
 *
 */
sealed class AppLifecycleEvent {

    /**
     * Defaults to COLD, but the relay always passes an explicit boot type.
     */
    data class Foreground(
        val bootType: BootType = BootType.COLD
    ) : AppLifecycleEvent()

    /**
     * Sent once when the last started activity stops outside a configuration change.
     */
    object Background : AppLifecycleEvent()
}
