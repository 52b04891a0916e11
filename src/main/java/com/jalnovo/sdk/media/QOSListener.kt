package com.jalnovo.sdk.media

import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.media.qoe.PlaybackActivity
import com.jalnovo.sdk.media.qoe.PlaybackEventData
import com.jalnovo.sdk.media.qoe.QOEHeartbeatEventDispatcher
import com.jalnovo.sdk.media.qoe.QOEStateHolder

/**
 * Hooks a playback component exposes so QoE events and heartbeats can be posted against shared
 * state.
 */
interface QOSListener {
    val qoeHeartbeatEventDispatcher: QOEHeartbeatEventDispatcher
    val qoeStateHolder: QOEStateHolder
    val unprepared: Boolean
    /**
     * block customises the event data builder before posting; the default adds nothing. A null
     * sendHeartbeatType posts no heartbeat.
     */
    fun postQoePlaybackEvent(playbackActivity: PlaybackActivity,
                             sendHeartbeatType: HeartbeatSampleType?,
                             block: PlaybackEventData.Builder.() -> Unit = {})
}
