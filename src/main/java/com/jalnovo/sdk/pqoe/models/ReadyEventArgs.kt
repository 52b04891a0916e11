package com.jalnovo.sdk.pqoe.models

/**
 * The player is ready to play: how much is buffered, where the playhead stands, and when and for
 * how long the player got ready (milliseconds).
 */
data class ReadyEventArgs(
    val bufferSegmentDuration: Long,
    val playheadPosition: Long,
    val readyPlayerDuration: Int,
    val readyPlayerStartTime: Long,
)
