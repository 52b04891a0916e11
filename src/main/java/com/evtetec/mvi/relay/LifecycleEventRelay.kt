/*
 * Maps each DefaultLifecycleObserver callback to the matching LifecycleEvent and hands it to
 * relay, whose EventRelay implementation comes from a DefaultEventRelay created for each instance.
 * Nothing is relayed until this observer is added to a Lifecycle.
 */
package com.evtetec.mvi.relay

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventRelay : DefaultLifecycleObserver, EventRelay<LifecycleEvent> by DefaultEventRelay() {
    override fun onCreate(owner: LifecycleOwner) {
        relay(LifecycleEvent.Create)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        relay(LifecycleEvent.Destroy)
    }

    override fun onPause(owner: LifecycleOwner) {
        relay(LifecycleEvent.Pause)
    }
    override fun onResume(owner: LifecycleOwner) {
        relay(LifecycleEvent.Resume)
    }

    override fun onStart(owner: LifecycleOwner) {
        relay(LifecycleEvent.Start)
    }

    override fun onStop(owner: LifecycleOwner) {
        relay(LifecycleEvent.Stop)
    }
}
