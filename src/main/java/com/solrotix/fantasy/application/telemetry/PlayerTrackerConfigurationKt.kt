/*
 * Wires player telemetry: initializePlayerTracker registers the one adapter that reacts to video
 * playback.
 */
package com.solrotix.fantasy.application.telemetry

import com.evtetec.mediaplayer.player.telx.PlayerPlayEvent
import com.evtetec.telx.AdapterManager
import com.solrotix.fantasy.application.receiver.FantasyPlayerReceiver

private fun AdapterManager.addVideoPlayed() {
  // Each PlayerPlayEvent paired with a FantasyPlayerReceiver hands its mediaData to videoPlayed.
  this.add(PlayerPlayEvent::class.java, FantasyPlayerReceiver::class.java) { playEvent, _, receiver ->
    receiver.videoPlayed(playEvent.mediaData)
  }
}

fun AdapterManager.initializePlayerTracker() {
  addVideoPlayed()
}
