package com.evtetec.dmp.media3

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import logcat.LogPriority
import logcat.logcat

/**
 * Send messages at specified points in time.
 */
class TimelineMessageScheduler(private val player: ExoPlayer) {

    /**
     * @param message The message to send
     * @param target The target to send the message to
     * @param looper optional looper to send message on, defaults to main
     */
    fun scheduleMessage(
        message: TimelineMessage,
        target: PlayerMessage.Target,
        looper: Looper = Looper.getMainLooper()
    ): PlayerMessage {
        // Returns the sent PlayerMessage so the caller can cancel it or wait on it.
        message.logcat(LogPriority.DEBUG) { "Scheduling timeline message $message" }
        return player
            .createMessage(target)
            .setType(message.type.value)
            .setPosition(message.positionMs)
            .setPayload(message.data)
            .setLooper(looper)
            .setDeleteAfterDelivery(message.deleteAfterDelivery)
            .send()
    }
}
