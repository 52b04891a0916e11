package com.jalnovo.sdk.media

/**
 * Common shape of the qos event payloads: each names the playback session it belongs to, or null
 * when there is none.
 */
interface BaseQosClientData {
    val playbackSessionId: String?
}
