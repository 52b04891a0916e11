/*
 * Bundles video, audio, timed-text and bandwidth-limit preferences, each defaulting to a
 * no-argument instance.
 */
package com.evtetec.dmp

data class MediaPreferencesInfo(
    val video: VideoPreferencesInfo = VideoPreferencesInfo(),
    val audio: AudioPreferencesInfo = AudioPreferencesInfo(),
    val timedText: TimedTextPreferencesInfo = TimedTextPreferencesInfo(),
    val bandwidthLimit: BandwidthLimit = BandwidthLimit()
)
