package com.jalvivik.nve.player

import androidx.media3.common.util.UnstableApi

import com.jalvivik.nve.player.json.CueEvent

/**
 * Player listener that bridges MX callbacks to Android listeners.
 */
class NativePlayerListener(
    private val player: MediaXPlayer,
    private val stateMachine: LifecycleStateMachine,
    private val nativePlayer: NativePlayer,
    private val cueFactory: CueFactory,
    private val listeners: PlayerListeners
) : MxListener {

    /** Converts the cue event to cues and passes them to the listeners. */
    @UnstableApi
    override fun onNewCueEvent(cueEvent: CueEvent) {
        // Cues are converted before the listeners get them, so every listener receives the same
        // converted cues.
        val androidCue = cueFactory.from(cueEvent)
        listeners.onCues(androidCue)
    }

    /**
     * Stop from the native side is reported only to the state machine, not to the listeners.
     */
    override fun onPlayerStopped() {
        stateMachine.onStopped()
    }
}
