/*
 * Turns the platform ACTION_AUDIO_BECOMING_NOISY broadcast into an AudioBecomingNoisyEvent, which
 * is delivered to every listener in list order. The base class registers the receiver through the
 * registrar, using intentFilter.
 */
package com.evtetec.dmp.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar

internal class AudioBecomingNoisyEventListener(
    broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
    private val listeners: List<PlaybackServiceListener>,
) : SessionAwareServiceLevelBroadcastReceiver(broadcastReceiverRegistrar) {

    override val intentFilter: IntentFilter
        get() = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored, even though the filter should admit only this one.
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            listeners.forEach { it.onEvent(PlaybackServiceEvent.AudioBecomingNoisyEvent) }
        }
    }
}
