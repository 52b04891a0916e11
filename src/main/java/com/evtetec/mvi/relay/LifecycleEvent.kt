/*
 * Six singleton states in a sealed class, so a when over LifecycleEvent can be exhaustive without
 * an else branch.
 */
package com.evtetec.mvi.relay

sealed class LifecycleEvent {
    object Create: LifecycleEvent()
    object Destroy: LifecycleEvent()
    object Pause: LifecycleEvent()
    object Resume: LifecycleEvent()
    object Start: LifecycleEvent()
    object Stop: LifecycleEvent()
}
