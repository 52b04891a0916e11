package com.jalnovo.sdk.pqoe.models

/**
 * The Audio Bitrate changed. audioBitrate specifies the new Bitrate.
 */
data class AudioBitrateChangedEventArgs(
    val audioBitrate: Long
)
