/*
 * Registers comScore adapters on an AdapterManager so that activity lifecycle telemetry reaches a
 * ComscoreReceiver. Resume events call activityResume and Pause events call activityPause.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.comscore.ComscoreReceiver
import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent
import com.evtetec.telx.AdapterManager

fun AdapterManager.initializeComScore() {
    addAdapterResumeTelemetryEvent()
    addAdapterPauseTelemetryEvent()
}

private fun AdapterManager.addAdapterPauseTelemetryEvent() {
    // Only the receiver is used. The first two lambda arguments are ignored.
    add(
        TelemetryActivityLifecycleEvent.Pause::class.java,
        ComscoreReceiver::class.java
    ) { _, _, receiver ->
        receiver.activityPause()
    }
}

private fun AdapterManager.addAdapterResumeTelemetryEvent() {
    add(
        TelemetryActivityLifecycleEvent.Resume::class.java,
        ComscoreReceiver::class.java
    ) { _, _, receiver ->
        receiver.activityResume()
    }
}
