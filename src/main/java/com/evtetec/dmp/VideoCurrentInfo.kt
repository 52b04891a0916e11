/*
 * Wraps the single VideoFormat of the current video.
 */
package com.evtetec.dmp

public data class VideoCurrentInfo(val format: VideoFormat)
