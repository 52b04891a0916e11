/*
 * Wires session telemetry: initializeSessionTracker registers the single adapter for activity
 * lifecycle session stops.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.mvi.events.TelemetryActivityLifecycleEvent
import com.evtetec.telx.AdapterManager
import com.solrotix.fantasy.application.receiver.FantasySessionReceiver

private fun AdapterManager.addSessionReset() {
  // Each SessionStop event makes the FantasySessionReceiver call resetSession, ignoring the
  // event's contents.
  this.add(TelemetryActivityLifecycleEvent.SessionStop::class.java, FantasySessionReceiver::class.java) { _, _, receiver ->
    receiver.resetSession()
  }
}

fun AdapterManager.initializeSessionTracker() {
  addSessionReset()
}
