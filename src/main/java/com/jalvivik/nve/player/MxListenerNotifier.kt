/*
 * Provides empty default handlers for nine MxListener event kinds, plus one notify function per
 * event that passes its arguments to the matching handler. A notify call does nothing beyond that
 * forward, stores nothing and calls no method on the listener. The listener may be null in every
 * function, and @JvmStatic exposes each one to Java as a static method.
 */
package com.jalvivik.nve.player

import androidx.media3.common.PlaybackException
import com.jalvivik.nve.player.json.CueEvent
import com.jalvivik.nve.player.json.VideoTrack

/**
 * Default no-op handlers for MxListener events.
 *
 * Each notify method forwards to the matching handler.
 */
object MxListenerNotifier {
    /**
     * Both the listener and the byte array are nullable, so a null payload reaches this handler
     * unchanged.
     */
    @JvmStatic fun onDataBytes(listener: MxListener?, data: ByteArray?) { }
    @JvmStatic fun notifyDataBytes(listener: MxListener?, data: ByteArray?) {
        onDataBytes(listener, data)
    }

    @JvmStatic fun onLoadInfo(listener: MxListener?, loadInfo: LoadInformationEvent) { }
    /**
     * This parameter is named loadEvent but is passed as the loadInfo argument of onLoadInfo, so
     * both names refer to the same object.
     */
    @JvmStatic fun notifyLoadInfo(listener: MxListener?, loadEvent: LoadInformationEvent) {
        onLoadInfo(listener, loadEvent)
    }

    @JvmStatic fun onCue(listener: MxListener?, cueEvent: CueEvent) { }
    @JvmStatic fun notifyCue(listener: MxListener?, cueEvent: CueEvent) {
        onCue(listener, cueEvent)
    }

    @JvmStatic fun onPlaybackError(listener: MxListener?, error: PlaybackException) { }
    @JvmStatic fun notifyPlaybackError(listener: MxListener?, error: PlaybackException) {
        onPlaybackError(listener, error)
    }

    @JvmStatic fun onReset(listener: MxListener?) { }
    @JvmStatic fun notifyReset(listener: MxListener?) {
        onReset(listener)
    }

    /**
     * The rate is passed on as given with no range check, so zero or negative values reach the
     * handler.
     */
    @JvmStatic fun onPlaybackRate(listener: MxListener?, rate: Float) { }
    @JvmStatic fun notifyPlaybackRate(listener: MxListener?, rate: Float) {
        onPlaybackRate(listener, rate)
    }

    @JvmStatic fun onProfile(listener: MxListener?, profileEvent: ProfileEvent) { }
    @JvmStatic fun notifyProfile(listener: MxListener?, profileEvent: ProfileEvent) {
        onProfile(listener, profileEvent)
    }

    @JvmStatic fun onMessage(listener: MxListener?, message: String) { }
    @JvmStatic fun notifyMessage(listener: MxListener?, message: String) {
        onMessage(listener, message)
    }

    @JvmStatic fun onVideoTrack(listener: MxListener?, videoTrack: VideoTrack) { }
    /**
     * Like every pair here, the notify form is the entry point and the on form holds the
     * behaviour.
     */
    @JvmStatic fun notifyVideoTrack(listener: MxListener?, videoTrack: VideoTrack) {
        onVideoTrack(listener, videoTrack)
    }
}
