/*
 * Current video, audio and timed-text info; each may be null, so any can be omitted.
 */
package com.evtetec.dmp.rust

data class MediaXMediaCurrentInfo(
    val video: MediaXVideoCurrentInfo?,
    val audio: MediaXAudioCurrentInfo?,
    val timedText: MediaXTimedTextCurrentInfo?
)
