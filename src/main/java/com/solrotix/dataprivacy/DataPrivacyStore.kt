package com.solrotix.dataprivacy

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the initialization state and the registered listeners for data privacy.
 */
class DataPrivacyStore {
    /**
     * [InitializationState] represents the initialization state of the component, from its initial
     * [InitializationState.Idle] state to its final ([InitializationState.Succeeded] or
     * [InitializationState.InitializationFailed]) state.
     */
    sealed class InitializationState {
        object Idle : InitializationState()
        object Succeeded : InitializationState()
        data class InitializationFailed(val throwable: Throwable) : InitializationState() {
            override fun toString(): String = "Failed(throwable=$throwable)"
        }
    }

    /**
     * Volatile, so a write from a callback thread is visible to readers on other threads.
     */
    @Volatile
    var state: InitializationState = InitializationState.Idle

    /**
     * Copy-on-write, so callbacks can iterate while listeners are added or removed without a
     * concurrent modification error.
     */
    val listeners = CopyOnWriteArrayList<DataPrivacyListener>()
}
