/*
 * Video, audio and timed-text availability together; none of the three may be null.
 */
package com.evtetec.dmp.rust

data class MediaXMediaAvailabilityInfo(
    val video: MediaXVideoAvailabilityInfo,
    val audio: MediaXAudioAvailabilityInfo,
    val timedText: MediaXTimedTextAvailabilityInfo
)
