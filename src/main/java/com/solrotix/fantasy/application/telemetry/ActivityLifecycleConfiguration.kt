/*
 * Registers, on an AdapterManager, a handler that maps TelemetryActivityLifecycleEvent.Resume
 * events to ActivityLifecycleReceiver.onResume. initializeActivityLifecycle is the public entry
 * point that performs this registration.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.TelxContextChain
import com.solrotix.fantasy.application.receiver.ActivityLifecycleReceiver

//Lifecycle Tracking

fun AdapterManager.initializeActivityLifecycle() {
    initializeActivityResume()

}

private fun AdapterManager.initializeActivityResume() {
    add(
        TelemetryActivityLifecycleEvent.Resume::class.java,
        ActivityLifecycleReceiver::class.java,
        ::onResumeEvent
    )
}

/**
 * The event and chain carry nothing used here; only the receiver is called.
 */
private fun onResumeEvent (
    resume: TelemetryActivityLifecycleEvent.Resume,
    chain: TelxContextChain,
    receiver: ActivityLifecycleReceiver
) {
    receiver.onResume()
}
