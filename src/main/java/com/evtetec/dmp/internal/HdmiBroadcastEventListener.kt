/*
 * Tracks the HDMI-audio plug state from system broadcasts and reacts to changes. The first
 * broadcast received only records the state; each later one pauses every playback session when
 * HDMI reads as unplugged, stores the new state, then sends an HdmiConnectionEvent to each
 * listener.
 */
package com.evtetec.dmp.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.evtetec.dmp.internal.util.isHdmiAudioPluggedIn
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import logcat.logcat

/**
 * Listens to Android System broadcasts that hold information about HDMI-audio status.
 */
@SuppressLint("CheckResult")
internal class HdmiBroadcastEventListener(
    broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
    private val listeners: List<PlaybackServiceListener>
) : SessionAwareServiceLevelBroadcastReceiver(broadcastReceiverRegistrar) {

    /**
     * Null until the first broadcast arrives, so that first reading is stored without pausing
     * sessions or notifying listeners.
     */
    private var plugged: Boolean? = null

    override val intentFilter: IntentFilter
        get() = IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != AudioManager.ACTION_HDMI_AUDIO_PLUG) return

        val hdmiPlugged = intent.isHdmiAudioPluggedIn()

        val lastHdmiPluggedState = plugged
        if (lastHdmiPluggedState == null) {
            logcat { "initial HDMI is_plugged state: $hdmiPlugged" }
            plugged = hdmiPlugged
            return
        } else {
            logcat { "HDMI is_plugged state changed: $plugged -> $hdmiPlugged" }
        }

        // Ensure any playback sessions eventually transition to a "Paused" state when HDMI is no longer plugged in.
        if (!hdmiPlugged) {
            logcat { "HDMI unplugged, pausing playback sessions" }
            // Sessions are asked to pause before listeners hear about the change.
            forEachPlaybackSession { it.pause(PlaybackPausedCause.player) }
        }

        // Repeated values are not filtered out: with false stored, another false broadcast pauses
        // the sessions again and notifies listeners again.
        plugged = hdmiPlugged

        listeners.forEach { listener ->
            listener.onEvent(PlaybackServiceEvent.HdmiConnectionEvent(hdmiPlugged))
        }
    }
}
