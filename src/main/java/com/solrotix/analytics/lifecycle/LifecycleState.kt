/*
 * Enumerates the six lifecycle states delivered to LifecycleObserver.onStateChanged.
 */
package com.solrotix.analytics.lifecycle

enum class LifecycleState {
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED;
}
