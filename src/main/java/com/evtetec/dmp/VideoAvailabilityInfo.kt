/*
 * Wraps the list of VideoFormat values reported as available.
 */
package com.evtetec.dmp

public data class VideoAvailabilityInfo(val formats: List<VideoFormat>)
