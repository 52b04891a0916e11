/*
 * Holds the current video, audio and timed-text info, each of which may be null.
 */
package com.evtetec.dmp

data class MediaCurrentInfo(val video: VideoCurrentInfo?, val audio: AudioCurrentInfo?, val timedText: TimedTextCurrentInfo?)
