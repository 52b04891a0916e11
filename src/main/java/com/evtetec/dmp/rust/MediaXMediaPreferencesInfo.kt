/*
 * Bundles video, audio, timed-text and bandwidth-limit preferences into one value; every part has
 * a default, so callers override only what they need.
 */
package com.evtetec.dmp.rust

data class MediaXMediaPreferencesInfo(
    val video: MediaXVideoPreferencesInfo = MediaXVideoPreferencesInfo(),
    val audio: MediaXAudioPreferencesInfo = MediaXAudioPreferencesInfo(),
    val timedText: MediaXTimedTextPreferencesInfo = MediaXTimedTextPreferencesInfo(),
    val bandwidthLimit: MediaXBandwidthLimit = MediaXBandwidthLimit(),
)
