/*
 * Requests and abandons audio focus through AudioManager. On O and later it uses the
 * AudioFocusRequest API, and on older versions it uses the deprecated stream-based calls. The
 * handler is itself the focus-change listener and turns platform focus codes into calls on the
 * optional listener.
 */
package com.evtetec.dmp.internal

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.os.Build

class AudioFocusRequestHandler(private val audioManager: AudioManager) : AudioManager.OnAudioFocusChangeListener {

    var listener: AudioFocusChangeListener? = null

    /**
     * Built lazily and only once, so requestAudioFocus and abandonAudioFocus pass the same request
     * object on O and later.
     */
    private val focusRequest by lazy { createFocusRequest(this) }

    fun abandonAudioFocus() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                audioManager.abandonAudioFocusRequest(focusRequest)
            }
            else -> {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(this)
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Codes not listed here, such as AUDIOFOCUS_GAIN_TRANSIENT, are dropped, and so is every
        // event while the listener is null.
        when (focusChange) {
            AUDIOFOCUS_LOSS -> listener?.onAudioFocusLoss()
            AUDIOFOCUS_LOSS_TRANSIENT -> listener?.onAudioFocusLossTransiently()
            AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> listener?.onAudioFocusLossCanDuck()
            AUDIOFOCUS_GAIN -> listener?.onAudioFocusGain()
        }
    }

    fun requestAudioFocus(): Boolean {
        val audioFocusRequestStatus = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                audioManager.requestAudioFocus(focusRequest)
            }
            else -> {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        }
        // Only an immediate grant counts as success, so any other status returns false.
        return audioFocusRequestStatus == AUDIOFOCUS_REQUEST_GRANTED
    }

    interface AudioFocusChangeListener {
        fun onAudioFocusLoss()
        fun onAudioFocusLossTransiently()
        fun onAudioFocusLossCanDuck()
        fun onAudioFocusGain()
    }

    companion object {
        private fun createFocusRequest(handler: AudioFocusRequestHandler): AudioFocusRequest {
            return AudioFocusRequestFactory.createBuilder().setOnAudioFocusChangeListener(handler).build()
        }
    }
}
