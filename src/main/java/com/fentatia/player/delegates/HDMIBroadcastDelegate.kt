package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import androidx.core.content.ContextCompat

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.util.isDeviceTV

/**
 * Listens to [AudioManager.ACTION_HDMI_AUDIO_PLUG], keeps track of the HDMI plug state
 * and pauses playback when the connection change calls for it.
 */
@SuppressLint("CheckResult")
class HDMIBroadcastDelegate(
    private val application: Application,
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    private val isTV: Boolean = application.isDeviceTV
) : BroadcastReceiver(), ControllerDelegate {

    companion object {
        const val AUDIO_PLUG_STATE_UNPLUG = 0 //Indicating a device to be not connected.
        const val AUDIO_PLUG_STATE_PLUG = 1 //Indicating a device to be connected
    }

    var isRegistered = false
    val intent: IntentFilter = IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)
    var plugged: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != AudioManager.ACTION_HDMI_AUDIO_PLUG) {
            return
        }
        // A missing extra gives -1, which is treated the same as unplugged.
        val hdmi = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1)

        val isPlugged = (hdmi == AUDIO_PLUG_STATE_PLUG)

        // The first unplug broadcast only records the state, with no pause and no
        // hdmiConnectionChanged event.
        if (plugged == null && !isPlugged) {
            // We've never received an HDMI broadcast. We can assume we won't initiate playback over HDMI
            plugged = false
            return
        }

        val isTV = isTV
        // A TV pauses when HDMI is removed; any other device pauses when HDMI is connected, so
        // playback does not move to the external display unnoticed.
        val shouldPause = (!isPlugged && isTV) || (isPlugged && !isTV)

        if (shouldPause) {
            videoPlayer.pause()
        }

        plugged = isPlugged
        events.hdmiConnectionChanged(isPlugged)
    }

    override fun onLifecycleStart() {
        // The flag keeps repeated start calls from registering this receiver twice.
        if (isRegistered.not()) {
            ContextCompat.registerReceiver(application, this, intent, ContextCompat.RECEIVER_NOT_EXPORTED)
            isRegistered = true
        }
    }

    override fun onLifecycleStop() {
        if (isRegistered) {
            try {
                application.unregisterReceiver(this)
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Error while attempting to unregister a BroadcastReceiver")
            } finally {
                // The flag is cleared even if unregistering throws, so the next start registers
                // again.
                isRegistered = false
            }
        }
    }
}
