/*
 * Callback contract through which components receive each LifecycleState transition.
 */
package com.solrotix.analytics.lifecycle

interface LifecycleObserver {
    fun onStateChanged(state: LifecycleState)
}
